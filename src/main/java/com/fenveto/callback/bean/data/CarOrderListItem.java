/*
 * One past car order, filled by fastjson by field name, with every value kept as the text the
 * server sent. A missing key leaves its field null, and nothing converts money or times.
 */
package com.fenveto.callback.bean.data;

/**
 * One past car order, an element of the datas array of CarOrderInfo.
 */
public class CarOrderListItem {
    private String orderId;
    private String lpn;
    private String brandName;
    /**
     * This is fen as text, so "1250" is 12.50 yuan, and it must be parsed before summing.
     */
    private String payMoney; // 分
    private String startLocation;
    private String endLocation;
    private String beginTime;
    /**
     * status is passed through unchecked.
     */
    private String status;
    /**
     * Test with "1".equals(isEvaluate), which also gives false when the key is missing.
     */
    private String isEvaluate; // "1" when evaluated

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getLpn() {
        return lpn;
    }

    public void setLpn(String lpn) {
        this.lpn = lpn;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    public String getStartLocation() {
        return startLocation;
    }

    public void setStartLocation(String startLocation) {
        this.startLocation = startLocation;
    }

    public String getEndLocation() {
        return endLocation;
    }

    public void setEndLocation(String endLocation) {
        this.endLocation = endLocation;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getIsEvaluate() {
        return isEvaluate;
    }

    public void setIsEvaluate(String isEvaluate) {
        this.isEvaluate = isEvaluate;
    }
}
