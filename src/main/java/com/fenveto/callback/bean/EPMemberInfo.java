/*
 * Holds one enterprise member's rank, id, phone and name as plain text, with one getter and setter
 * per field and no validation or derived values.
 */
package com.fenveto.callback.bean;

/**
 * Every field is a String that stays null until its setter runs, and the rank is text too, so any
 * numeric comparison on it needs parsing by the caller.
 */
public class EPMemberInfo {
  private String enterpriseMemberRank;
  private String enterpriseMemberId;
  private String enterpriseMemberPhone;
  private String enterpriseMemberName;

  public String getEnterpriseMemberRank() {
    return enterpriseMemberRank;
  }

  public void setEnterpriseMemberRank(String enterpriseMemberRank) {
    this.enterpriseMemberRank = enterpriseMemberRank;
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
}
