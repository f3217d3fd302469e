/*
 * Mutable holder of the order number sent as the envelope's param; if never set, orderNo stays
 * null.
 */
package com.fenveto.request.bean.common;

/**
 * Body of memberCancelOrder.
 */
public class S_CancelOrderCarData {
    private String orderNo;//订单号

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
