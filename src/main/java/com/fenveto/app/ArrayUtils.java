package com.fenveto.app;

/**
 * Array helper for OrderType.
 */
public class ArrayUtils {

    /**
     * Whether the array holds an element equal to value; a null array gives false.
     */
    public static boolean contains(String[] array, String value) {
        if (array == null) {
            return false;
        }
        for (String item : array) {
            if (item == null ? value == null : item.equals(value)) {
                return true;
            }
        }
        return false;
    }
}
