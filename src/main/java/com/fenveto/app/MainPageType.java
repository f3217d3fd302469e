/*
 * Integer codes 1 to 3 for the main page's car, charging and park lists.
 */
package com.fenveto.app;

public class MainPageType {
    public static final int CAR_LIST = 1;
    public static final int CHARGE_LIST = 2;
    public static final int PARK_LIST = 3;
}
