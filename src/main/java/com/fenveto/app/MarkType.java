/*
 * String codes for mark kinds; CHARGE and CHARGE_TYPE hold the same value, so they compare equal.
 */
package com.fenveto.app;

public class MarkType {
    public static final String CHARGE = "charge";

    public static final String CHARGE_TYPE = "charge";
    public static final String CAR_TYPE = "car";

    //停车点类型
    public static final String PARK_TYPE = "park";
}
