/*
 * Mutable plate and order number set through setters; either left unset stays null, and nothing
 * here ties the plate to the order.
 */
package com.fenveto.request.bean.common;

/**
 * Body of memberGetCarSuccess.
 */
public class S_OpenDoorData {
    private String lpn;//车牌号
    private String orderNo;//订单号

    public String getLpn() {
        return lpn;
    }

    public void setLpn(String lpn) {
        this.lpn = lpn;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
