package com.fenveto.callback.bean.data;

/**
 * requestData is the pay order string (Alipay) or the WeixinPayData JSON (WeChat).
 */
public class ReadyRechargeData {
    private String requestData;

    public String getRequestData() {
        return requestData;
    }

    public void setRequestData(String requestData) {
        this.requestData = requestData;
    }
}
