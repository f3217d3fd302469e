package com.fenveto.utils;

import java.util.Locale;

/**
 * Conversions for the car's serial protocol, whose fields travel as ASCII hex text: one byte is
 * two hex characters, most significant first.
 */
public class ByteUtils {

    /**
     * The low byte of a short as two upper-case hex characters, e.g. 0x20 gives "20".
     */
    public static String short2Stringl(short value) {
        return String.format(Locale.US, "%02X", value & 0xFF);
    }

    /**
     * Hex text to a short, e.g. "20" gives 0x20.
     */
    public static short ascString2Short(String hex) {
        return (short) Integer.parseInt(hex.trim(), 16);
    }

    /**
     * Hex text of up to eight characters to an int, e.g. "E1" gives 225 and "00003B1E" gives
     * 15134. Eight characters above 7FFFFFFF wrap to a negative int.
     */
    public static int ascString2Int(String hex) {
        return (int) Long.parseLong(hex.trim(), 16);
    }

    /**
     * Hex text to the text its bytes spell, e.g. "4142" gives "AB".
     */
    public static String ascString2String(String hex) {
        String s = hex.trim();
        byte[] bytes = new byte[s.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(s.substring(i * 2, i * 2 + 2), 16);
        }
        return new String(bytes);
    }

    /**
     * A short as two bytes, high byte first, e.g. 0x0123 gives {0x01, 0x23}.
     */
    public static byte[] shortToBytes(short value) {
        return new byte[]{(byte) ((value >> 8) & 0xFF), (byte) (value & 0xFF)};
    }

    /**
     * One byte as two upper-case hex characters, e.g. (byte) 0xEB gives "EB".
     */
    public static String toHexString(byte b) {
        return String.format(Locale.US, "%02X", b & 0xFF);
    }

    /**
     * Bytes as upper-case hex, two characters each, e.g. {0x7E, 0x0D} gives "7E0D".
     */
    public static String toHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(toHexString(b));
        }
        return sb.toString();
    }
}
