/*
 * Request body for a top-up: payment channel, top-up category, amount, purpose and callback
 * address. Every field is filled through setters after construction and stays null until then.
 */
package com.fenveto.request.bean.common;

public class S_ChargeData {
    private String bankCategory;//充值方式
    private String chargeCategory;//充值类型
    /**
     * A whole-number int with no unit fixed here; it is 0 when never set.
     */
    private int money;//充值金额
    private String moneyUse;//充值用途
    private String returnURL;//回调地址
    public String getBankCategory() {
        return bankCategory;
    }
    public void setBankCategory(String bankCategory) {
        this.bankCategory = bankCategory;
    }
    public String getChargeCategory() {
        return chargeCategory;
    }
    public void setChargeCategory(String chargeCategory) {
        this.chargeCategory = chargeCategory;
    }
    public int getMoney() {
        return money;
    }
    public void setMoney(int money) {
        this.money = money;
    }
    public String getMoneyUse() {
        return moneyUse;
    }
    public void setMoneyUse(String moneyUse) {
        this.moneyUse = moneyUse;
    }
    public String getReturnURL() {
        return returnURL;
    }
    public void setReturnURL(String returnURL) {
        this.returnURL = returnURL;
    }
}
