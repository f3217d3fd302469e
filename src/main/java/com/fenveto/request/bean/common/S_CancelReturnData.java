/*
 * Plain request body holding a plate number and an order number, both null until set.
 */
package com.fenveto.request.bean.common;

public class S_CancelReturnData {
    private String lpn;                 //		车牌号
    private String orderNo;		//订单号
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
