/*
 * Pairs a list of enterprise member IDs with a single review flag string; the setter keeps the
 * given list reference as is, and the getter returns that same reference.
 */
package com.fenveto.request.bean.enterprise;

import java.util.List;

public class S_PassEPMemberData {

    private List<String> enterpriseMemberId;
    /**
     * 审核标志
     */
    private String isCheck;

    public List<String> getEnterpriseMemberId() {
        return enterpriseMemberId;
    }

    public void setEnterpriseMemberId(List<String> enterpriseMemberId) {
        this.enterpriseMemberId = enterpriseMemberId;
    }

    public String getIsCheck() {
        return isCheck;
    }

    public void setIsCheck(String isCheck) {
        this.isCheck = isCheck;
    }
}
