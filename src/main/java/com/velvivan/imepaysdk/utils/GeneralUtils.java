package com.velvivan.imepaysdk.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public final class GeneralUtils {

    private GeneralUtils() {
    }

    /** The credentials of a Basic authorization: Base64 of "merchantId:password". */
    public static String getConvertedStringBase64(String merchantId, String password) {
        return getConvertedStringBase64(merchantId + ":" + password);
    }

    /** Base64 of the text's UTF-8 bytes, on one line (it goes into a header). */
    public static String getConvertedStringBase64(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
