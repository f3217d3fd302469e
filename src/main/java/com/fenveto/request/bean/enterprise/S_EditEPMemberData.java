/*
 * Carries the ID of an existing enterprise member and a new rank for it, both as strings; the
 * class only stores and returns these values, without checking or converting them.
 */
package com.fenveto.request.bean.enterprise;

public class S_EditEPMemberData {
    /**
     * 企业成员Id
     */
    private String enterpriseMemberId;
    /**
     * 等级
     */
    private String enterpriseMemberRank;

    public String getEnterpriseMemberId() {
        return enterpriseMemberId;
    }

    public void setEnterpriseMemberId(String enterpriseMemberId) {
        this.enterpriseMemberId = enterpriseMemberId;
    }

    public String getEnterpriseMemberRank() {
        return enterpriseMemberRank;
    }

    public void setEnterpriseMemberRank(String enterpriseMemberRank) {
        this.enterpriseMemberRank = enterpriseMemberRank;
    }
}
