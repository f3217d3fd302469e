/*
 * Mutable record for one enterprise trip order: order number, the member who placed it, start
 * time, reason, cost, start and end points, and state, all held as strings with getter and setter
 * pairs. The four member fields repeat those of EnterpriseUserInfo by name and type, but the two
 * classes share no supertype, so copying between them has to go field by field.
 */
package com.fenveto.callback.bean.data.enterprise;

/**
 * 企业订单
 */

public class EnterpriseOrderInfo {
    /**
     * No toString or equals is defined, so logging prints the default class-and-hash form, and two
     * orders with equal fields compare unequal.
     */
    private String orderNo;
    private String enterpriseMemberId;
    private String enterpriseMemberPhone;
    private String enterpriseMemberName;
    private String enterpriseMemberRank;
    /**
     * The start time, cost and order state are raw strings; no format, unit or allowed set of
     * states is enforced here.
     */
    private String orderStartTime;
    private String reason;
    private String cost;
    private String startPoint;
    private String endPoint;
    private String orderState;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getEnterpriseMemberId() {
        return enterpriseMemberId;
    }

    public void setEnterpriseMemberId(String enterpriseMemberId) {
        this.enterpriseMemberId = enterpriseMemberId;
    }

    public String getEnterpriseMemberPhone() {
        return enterpriseMemberPhone;
    }

    public void setEnterpriseMemberPhone(String enterpriseMemberPhone) {
        this.enterpriseMemberPhone = enterpriseMemberPhone;
    }

    public String getEnterpriseMemberName() {
        return enterpriseMemberName;
    }

    public void setEnterpriseMemberName(String enterpriseMemberName) {
        this.enterpriseMemberName = enterpriseMemberName;
    }

    public String getEnterpriseMemberRank() {
        return enterpriseMemberRank;
    }

    public void setEnterpriseMemberRank(String enterpriseMemberRank) {
        this.enterpriseMemberRank = enterpriseMemberRank;
    }

    public String getOrderStartTime() {
        return orderStartTime;
    }

    public void setOrderStartTime(String orderStartTime) {
        this.orderStartTime = orderStartTime;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public String getStartPoint() {
        return startPoint;
    }

    public void setStartPoint(String startPoint) {
        this.startPoint = startPoint;
    }

    public String getEndPoint() {
        return endPoint;
    }

    public void setEndPoint(String endPoint) {
        this.endPoint = endPoint;
    }

    public String getOrderState() {
        return orderState;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }
}
