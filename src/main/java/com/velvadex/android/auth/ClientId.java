package com.velvadex.android.auth;

import com.velvadex.android.ClientIdObfuscate;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.charset.Charset;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ClientId {

	private int ZERO = 0;
	private char SPECIAL_CHAR[] = { '~', '!', '@', '#', '$', '%', '^', '&' };

	@Inject
	public ClientId() {

	}

	public final String getClientId() {
		return deobfuscate(ClientIdObfuscate.CLIENT_ID);
	}

	public final String getClientSecret() {
		return deobfuscate(ClientIdObfuscate.CLIENT_SECRET);
	}

	protected final String deobfuscate(String val) {
		String returnVal;

		// charAt(0) throws StringIndexOutOfBoundsException on an empty string, and a null argument
		// throws NullPointerException.
		if (val.charAt(ZERO) == SPECIAL_CHAR[0]) {
			returnVal = fake1(val);
		} else if (val.charAt(ZERO) == SPECIAL_CHAR[1]) {
			returnVal = fake2(val);
		} else if (val.charAt(ZERO) == SPECIAL_CHAR[2]) {
			returnVal = fake3(val);
		} else if (val.charAt(ZERO) == SPECIAL_CHAR[3]) {
			returnVal = fake1(val);
		} else if (val.charAt(ZERO) == SPECIAL_CHAR[4]) {
			returnVal = real(val);
		} else if (val.charAt(ZERO) == SPECIAL_CHAR[5]) {
			returnVal = fake2(val);
		} else if (val.charAt(ZERO) == SPECIAL_CHAR[6]) {
			returnVal = fake3(val);
		} else if (val.charAt(ZERO) == SPECIAL_CHAR[7]) {
			returnVal = fake1(val);
		} else {
			returnVal = val;
		}

		return returnVal;
	}

	/**
	 * Skips five characters, splits on the digit 1, and divides the two decimals. divide throws
	 * ArithmeticException if the quotient does not terminate, and byteValueExact throws unless the
	 * quotient is a whole number from -128 to 127.
	 */
	private String fake1(String val) {
		// dummy code start
		String fakeval1 = val.substring(5);

		String[] fakevalSplit = fakeval1.split("1");

		BigDecimal junk2 = new BigDecimal(fakevalSplit[ 0 ]);

		BigDecimal junk3 = new BigDecimal(fakevalSplit[ 1 ]);

		BigDecimal junk4 = junk2.divide(junk3);

		String junk5 = "4622" + (char) junk4.byteValueExact();
		// dummy code end
		return junk5;
	}

	/**
	 * Skips five characters, splits on 8, ORs the two integers and decodes their bytes with the
	 * platform default charset, so the output can vary by device.
	 */
	private String fake2(String val) {
		// dummy code start
		String fakeval2 = val.substring(5);

		String[] fakevalSplit = fakeval2.split("8");

		BigInteger junk2 = new BigInteger(fakevalSplit[ 0 ]);

		BigInteger junk3 = new BigInteger(fakevalSplit[ 1 ]);

		BigInteger junk4 = junk2.or(junk3);

		String junk5 = new String(junk4.toByteArray(), Charset.defaultCharset());
		// dummy code end
		return junk5;
	}

	/**
	 * Splits the text after the first character on the letter O into two decimal integers and XORs
	 * them. The resulting two's-complement bytes are read as UTF-8. For example, "$6O3" gives 6
	 * xor 3 = 5, the single byte 0x05. Fewer than two parts throws ArrayIndexOutOfBoundsException.
	 */
	private String real(String val) {
		// real code start

		String realval = val.substring(1);

		String[] realvalSplit = realval.split("O");

		BigInteger bigPadding = new BigInteger(realvalSplit[ 0 ]);
		BigInteger b = new BigInteger(realvalSplit[ 1 ]);

		BigInteger bigStringWithoutPadding = b.xor(bigPadding);

		// after padding removed, convert the BigInteger back to String
		String password = new String(bigStringWithoutPadding.toByteArray(),
				Charset.forName("UTF-8"));
		// real code end
		return password;
	}

	/**
	 * Same shape as fake2 but splits on 9, keeps the bits of the first value that are clear in the
	 * second, and decodes as UTF-16.
	 */
	private String fake3(String val) {
		// dummy code start
		String fakeval3 = val.substring(5);

		String[] fakevalSplit = fakeval3.split("9");

		BigInteger junk2 = new BigInteger(fakevalSplit[ 0 ]);

		BigInteger junk3 = new BigInteger(fakevalSplit[ 1 ]);

		BigInteger junk4 = junk2.andNot(junk3);

		String junk5 = new String(junk4.toByteArray(), Charset.forName("UTF-16"));
		// dummy code end
		return junk5;
	}
}
