/*
 * Refund request built field by field through setters; every field is a String, including the
 * amount, so nothing here parses, checks or formats the values, and any field left unset stays
 * null.
 */
package com.fenveto.request.bean.common;

/**
 * Body of refundRequest.
 */
public class S_ReturnMoneyData {
    private String bankCard;//银行卡号
    private String bankCardUserName;//开户名
    private String bankName;//银行
    /**
     * A String, not a number: the caller must convert the amount to the unit the field's comment
     * names before setting it.
     */
    private String money;//退款金额,分
    private String reason;//退款原因
    private String refundUserMoblie;//退款人手机号
    private String remark;//备注
    /**
     * A free-form String; this class does not restrict it to any set of values.
     */
    private String chargeCategory;//充值类型

    public String getBankCard() {
        return bankCard;
    }

    public void setBankCard(String bankCard) {
        this.bankCard = bankCard;
    }

    public String getBankCardUserName() {
        return bankCardUserName;
    }

    public void setBankCardUserName(String bankCardUserName) {
        this.bankCardUserName = bankCardUserName;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    /**
     * The JSON key comes from this getter, spelled refundUserMoblie as it stands; renaming it
     * changes the key sent.
     */
    public String getRefundUserMoblie() {
        return refundUserMoblie;
    }

    public void setRefundUserMoblie(String refundUserMoblie) {
        this.refundUserMoblie = refundUserMoblie;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getChargeCategory() {
        return chargeCategory;
    }

    public void setChargeCategory(String chargeCategory) {
        this.chargeCategory = chargeCategory;
    }
}
