/*
 * Order number and order type, both strings fixed at construction; nothing here checks them, so
 * null or empty values go out as given.
 */
package com.fenveto.request.bean.common;

/**
 * Body of memberRequestTimeShare.
 */
public class S_GetOrderDetailData {
    private String orderNo;
    private String orderType;

    public S_GetOrderDetailData(String orderNo, String orderType) {
        this.orderNo = orderNo;
        this.orderType = orderType;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderType() {
        return orderType;
    }
}
