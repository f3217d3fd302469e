package com.fenveto.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Text helpers for the views. Amounts from the server are in fen (1 yuan = 100 fen).
 */
public class TVUtils {

    /**
     * Fen to yuan with two decimals, e.g. "1234" gives "12.34" and 5 gives "0.05". Null, blank or
     * non-numeric text gives "0.00".
     */
    public static String toYuanString(String fen) {
        BigDecimal yuan = yuan(fen);
        return yuan == null ? "0.00" : yuan.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    public static String toYuanString(int fen) {
        return toYuanString(String.valueOf(fen));
    }

    /**
     * Fen to yuan without trailing zero decimals, e.g. "1500" gives "15", "1550" gives "15.5" and
     * "1234" gives "12.34". Null, blank or non-numeric text gives "0".
     */
    public static String toYuanStringInt(String fen) {
        BigDecimal yuan = yuan(fen);
        return yuan == null ? "0" : plain(yuan.setScale(2, RoundingMode.HALF_UP));
    }

    /**
     * Fen to yuan as toYuanStringInt prints it, e.g. 1300 gives "13".
     */
    public static String toYuan(int fen) {
        return toYuanStringInt(String.valueOf(fen));
    }

    /**
     * A number shown without trailing zero decimals, e.g. "12.0" gives "12" and "3.20" gives
     * "3.2". Text that is not a number is returned as it is; null gives "0".
     */
    public static String toStringInt(String num) {
        if (StringUtils.isEmpty(num)) {
            return "0";
        }
        if (!StringUtils.isIntOrFloat(num)) {
            return num;
        }
        return plain(new BigDecimal(num.trim()));
    }

    /**
     * A number as text, e.g. 12.5f gives "12.5" and 12f gives "12.0"; toStringInt then drops
     * the zero decimals.
     */
    public static String toString(float num) {
        return String.valueOf(num);
    }

    /**
     * The satisfaction words for a star count of 1 to 5; other counts give "".
     */
    public static String evaluateStar(int star) {
        switch (star) {
            case 1:
                return "非常不满意";
            case 2:
                return "不满意";
            case 3:
                return "一般";
            case 4:
                return "满意";
            case 5:
                return "非常满意";
            default:
                return "";
        }
    }

    private static BigDecimal yuan(String fen) {
        if (!StringUtils.isIntOrFloat(fen)) {
            return null;
        }
        return new BigDecimal(fen.trim()).movePointLeft(2);
    }

    private static String plain(BigDecimal value) {
        if (value.signum() == 0) {
            return "0";
        }
        return value.stripTrailingZeros().toPlainString();
    }
}
