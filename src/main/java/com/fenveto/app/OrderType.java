/*
 * Defines string codes for transaction kinds and sorts them into a money-in group and a money-out
 * group, which isAddMoney and isDeleteMoney test against. It also holds integer filter categories,
 * order-kind codes and Chinese display labels.
 */
package com.fenveto.app;

public class OrderType {
    /**
     * 订单类型
     * balance     余额充值
     * charging  充电消费
     * timesharing  分时消费
     * refund   退款
     * deposit   押金充值
     */

    public static final String REFUND = "refund";   // 退款

    public static final String DEPOSIT = "deposit";  // 押金充值

    public static final String BALANCE = "balance";  // 余额充值

    public static final String CHARGING = "charging";    // 充电消费

    public static final String TIMESHARING = "timesharing";  // 分时消费

    /**
     * Lookup tables for the two predicates; each of the five transaction codes sits in exactly one
     * of them.
     */
    private final static String[] addMoney = {DEPOSIT, BALANCE};
    private final static String[] deleteMoney = {REFUND, CHARGING, TIMESHARING};

    /**
     * A null code returns false; any other code is checked for membership in addMoney, so
     * "deposit" gives true and "refund" gives false.
     */
    public static boolean isAddMoney(String orderType) {
        if (null == orderType)
            return false;

        else
            return ArrayUtils.contains(addMoney, orderType);
    }

    /**
     * Mirrors isAddMoney against deleteMoney, so "refund" gives true here and "balance" gives
     * false.
     */
    public static boolean isDeleteMoney(String orderType) {
        if (null == orderType)
            return false;

        else
            return ArrayUtils.contains(deleteMoney, orderType);
    }


    /**
     * 订单大分类
     */
    public static final int ALL_TYPE = 1;   // 全部订单
    /**
     * Integer categories numbered from 1 up, next to the string transaction codes above.
     */
    public static final int CHARGE_TYPE = 2; // 充值
    public static final int REFUND_TYPE = 3; // 退款
    public static final int PAY_TYPE = 4;       // 消费

    /**
     * 订单  字符串类别
     */


    public static final String DRIVING = "driving";    //  专车订单
    public static final String BUS_ORDER = "bus";    //  公交订单
    /**
     * CAR_ORDER holds the same string as DRIVING, so a driving order matches either constant.
     */
    public static final String CAR_ORDER = "driving";    //  专车订单
    public static final String DISPATCH_ORDER = "dispatch";
    public static final String SPECIAL_ORDER = "special_car";    //  专车订单
    public static final String TRANSHIP_ORDER = "integral";
    public static final String RENT_ORDER = "rentCar";  //  租车订单


    public static final String BALANCE_STR = "余额充值";

    public static final String CHARGING_STR = "充电消费";

    public static final String TIMESHARING_STR = "租车消费";

    public static final String DEPOSIT_STR = "押金充值";

    public static final String REFUND_STR = "退款";
}
