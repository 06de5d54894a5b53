/*
 * Reports the default locale as a BCP 47 language tag, read again on every call.
 */
package com.velvadex.android.api;

import java.util.Locale;

public class LocaleUtils {

    /**
     * The default locale in ISO form, e.g. en-US.
     */
    public static String getDefaultLocaleToIsoLanguageCode() {
        return Locale.getDefault().toLanguageTag();
    }
}
