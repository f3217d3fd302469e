/*
 * One coupon: its face value and its end time, both kept as text.
 */
package com.fenveto.callback.bean.data;

public class CouponInfoData {
    /**
     * For example, "500" is 5.00 yuan, so parse before summing.
     */
    private String balance; // 面额,分
    private String endTime;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
