package com.fenveto.utils;

import java.util.Calendar;

/**
 * Checks a mainland Chinese resident ID number.
 * 18 digits: 6-digit area code, birth date yyyyMMdd, 3-digit sequence and a check character
 * (ISO 7064 MOD 11-2: the first 17 digits weighted 7 9 10 5 8 4 2 1 6 3 7 9 10 5 8 4 2, the sum
 * modulo 11 picks from "10X98765432"; x is taken as X).
 * 15 digits (the older form): 6-digit area code, birth date yyMMdd in the 1900s and a 3-digit
 * sequence, with no check character.
 * Both need a known province in the first two digits and a real birth date not in the future.
 */
public class IDValidator {
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};
    private static final int[] PROVINCES = {11, 12, 13, 14, 15, 21, 22, 23, 31, 32, 33, 34, 35, 36, 37,
            41, 42, 43, 44, 45, 46, 50, 51, 52, 53, 54, 61, 62, 63, 64, 65, 71, 81, 82, 91};

    private final String id;

    public IDValidator(String id) {
        this.id = id == null ? "" : id.trim().toUpperCase();
    }

    public boolean validate() {
        if (id.length() == 18) {
            return id.matches("\\d{17}[\\dX]")
                    && isProvince(id.substring(0, 2))
                    && isBirthday(id.substring(6, 14))
                    && id.charAt(17) == checkCode(id);
        }
        if (id.length() == 15) {
            return id.matches("\\d{15}")
                    && isProvince(id.substring(0, 2))
                    && isBirthday("19" + id.substring(6, 12));
        }
        return false;
    }

    private static char checkCode(String id18) {
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id18.charAt(i) - '0') * WEIGHTS[i];
        }
        return CHECK_CODES[sum % 11];
    }

    private static boolean isProvince(String code) {
        int province = Integer.parseInt(code);
        for (int p : PROVINCES) {
            if (p == province) {
                return true;
            }
        }
        return false;
    }

    /**
     * yyyyMMdd naming a real day from 1900 up to today.
     */
    private static boolean isBirthday(String yyyyMMdd) {
        int year = Integer.parseInt(yyyyMMdd.substring(0, 4));
        int month = Integer.parseInt(yyyyMMdd.substring(4, 6));
        int day = Integer.parseInt(yyyyMMdd.substring(6, 8));
        if (year < 1900 || month < 1 || month > 12 || day < 1) {
            return false;
        }
        Calendar date = Calendar.getInstance();
        date.clear();
        date.set(year, month - 1, 1);
        if (day > date.getActualMaximum(Calendar.DAY_OF_MONTH)) {
            return false;
        }
        date.set(Calendar.DAY_OF_MONTH, day);
        return !date.after(Calendar.getInstance());
    }
}
