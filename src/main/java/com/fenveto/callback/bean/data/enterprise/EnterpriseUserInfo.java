/*
 * Serializable holder for one enterprise member's identity (id, phone, name and rank as strings),
 * each set and read through its own setter and getter. It defines no toString or equals, so
 * instances compare by identity and print as class name plus hash.
 */
package com.fenveto.callback.bean.data.enterprise;

import java.io.Serializable;

/**
 * 企业成员信息bean
 */

public class EnterpriseUserInfo implements Serializable {

    /**
     * All four values stay null until set, and nothing is validated.
     */
    private String enterpriseMemberId;
    private String enterpriseMemberPhone;
    private String enterpriseMemberName;
    private String enterpriseMemberRank;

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
}
