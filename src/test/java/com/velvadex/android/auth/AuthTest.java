/*
 * Checks client-ID decoding and the selection of the app ID. A value that starts with a dollar
 * sign must decode to its text, any other value must come back unchanged, and the chosen UacfAppId
 * must match the mapmyhikeplus build flavor.
 */
package com.velvadex.android.auth;

import static org.junit.Assert.assertEquals;

import com.velvadex.android.BuildConfig;
import com.velvadex.android.AppTest;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class AuthTest extends AppTest {

    @Test
    public void clientIdDecodesDollarValues() {
        BigInteger pad = new BigInteger("987654321987654321987654321");
        // new BigInteger(1, bytes) reads the UTF-8 bytes as a positive big-endian number, so XOR
        // with the pad and XOR again restores the text.
        BigInteger text = new BigInteger(1, "test-secret".getBytes(StandardCharsets.UTF_8));

        // The input is built as a dollar sign, the decimal pad, the letter O, and the pad XORed
        // with the text.
        assertEquals("test-secret", component().clientId().deobfuscate("$" + pad + "O" + pad.xor(text)));
    }

    @Test
    public void clientIdLeavesValuesWithoutSpecialFirstCharacterUnchanged() {
        assertEquals("12O34", component().clientId().deobfuscate("12O34"));
    }

    @Test
    public void uacfAppIdMatchesFlavor() {
        assertEquals(io.uacf.core.app.UacfAppId.MAPMYHIKE_PLUS, UacfAppId.getUacfAppId());
        assertEquals("mapmyhikeplus", BuildConfig.FLAVOR);
    }
}
