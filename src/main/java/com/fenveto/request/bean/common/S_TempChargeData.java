/*
 * Smaller top-up body than S_ChargeData: only the top-up category and an int amount. Both are
 * supplied to the constructor and can be changed through setters.
 */
package com.fenveto.request.bean.common;

public class S_TempChargeData {
    private String chargeCategory;//充值类型
    private int money;//充值金额

    public S_TempChargeData(String chargeCategory, int money) {
        this.chargeCategory = chargeCategory;
        this.money = money;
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
}
