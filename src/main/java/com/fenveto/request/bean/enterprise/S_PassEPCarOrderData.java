/*
 * Order number and isPrivilege, fixed at construction; isPrivilege is a String, not a boolean, so
 * the caller supplies its text form.
 */
package com.fenveto.request.bean.enterprise;

/**
 * Body of checkEnterpriseOrder.
 */
public class S_PassEPCarOrderData {
    private String orderNo;
    private String isPrivilege;

    public S_PassEPCarOrderData(String orderNo, String isPrivilege) {
        this.orderNo = orderNo;
        this.isPrivilege = isPrivilege;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getIsPrivilege() {
        return isPrivilege;
    }
}
