package com.fenveto.utils;

import java.util.Locale;

public class UnicodeUtil {

    /**
     * Each character as a \\u escape of four hex digits, e.g. "张三" gives "\\u5f20\\u4e09".
     * Null gives "".
     */
    public static String string2Unicode(String string) {
        if (string == null) {
            return "";
        }
        StringBuilder unicode = new StringBuilder();
        for (int i = 0; i < string.length(); i++) {
            unicode.append(String.format(Locale.US, "\\u%04x", (int) string.charAt(i)));
        }
        return unicode.toString();
    }
}
