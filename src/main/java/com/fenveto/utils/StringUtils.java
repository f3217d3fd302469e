package com.fenveto.utils;

public class StringUtils {

    /**
     * True for null, "" and text of blanks only.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }

    /**
     * A whole number with an optional minus sign, e.g. "12" or "-3". Null and blank give false.
     */
    public static boolean isInt(String str) {
        return !isEmpty(str) && str.trim().matches("-?\\d+");
    }

    /**
     * A whole or decimal number with an optional minus sign, e.g. "12", "12.5" or "-0.25".
     * Null and blank give false.
     */
    public static boolean isIntOrFloat(String str) {
        return !isEmpty(str) && str.trim().matches("-?\\d+(\\.\\d+)?");
    }

    /**
     * Whether a number must go through a DecimalFormat instead of the plain fen-to-yuan
     * conversion: true when it carries a fractional part, e.g. "1250.7". lastEnd is the number of
     * decimals the caller's format prints (it rounds any longer fraction), so it does not change
     * the answer. Whole numbers ("1250") and non-numbers give false.
     */
    public static boolean isNeedFormat(int lastEnd, String str) {
        return isIntOrFloat(str) && str.indexOf('.') >= 0;
    }
}
