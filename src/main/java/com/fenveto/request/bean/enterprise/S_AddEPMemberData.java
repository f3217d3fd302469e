/*
 * Holds the name and phone number for one enterprise member being added, as a plain bean whose
 * getters and setters only read and write these two string fields.
 */
package com.fenveto.request.bean.enterprise;

public class S_AddEPMemberData {
    private String enterpriseMemberName;
    /**
     * 手机号码
     */
    private String enterpriseMemberPhone;

    public String getEnterpriseMemberName() {
        return enterpriseMemberName;
    }

    public void setEnterpriseMemberName(String enterpriseMemberName) {
        this.enterpriseMemberName = enterpriseMemberName;
    }

    public String getEnterpriseMemberPhone() {
        return enterpriseMemberPhone;
    }

    public void setEnterpriseMemberPhone(String enterpriseMemberPhone) {
        this.enterpriseMemberPhone = enterpriseMemberPhone;
    }
}
