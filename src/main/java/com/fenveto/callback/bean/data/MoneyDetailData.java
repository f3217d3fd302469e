package com.fenveto.callback.bean.data;

/**
 * One entry of the money log. category: balance, deposit, refund, charging or timesharing.
 */
public class MoneyDetailData {
    private String category;
    private int money; // 分
    private String createTime;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
