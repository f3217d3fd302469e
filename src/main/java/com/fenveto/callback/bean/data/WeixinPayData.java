/*
 * Holds the WeChat pay parameters parsed from ReadyRechargeData.requestData, one text field per
 * JSON key. The pay request is built from these values.
 */
package com.fenveto.callback.bean.data;

/**
 * WeChat pay parameters, parsed from ReadyRechargeData.requestData.
 */
public class WeixinPayData {
    /**
     * Each field is null when its key is absent from requestData, and nothing here checks that
     * before use.
     */
    private String appId;
    private String mchId;
    private String apiKey;
    private String notifyUrl;
    /**
     * outTradeNo is passed on as received.
     */
    private String outTradeNo;
    private String body;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getMchId() {
        return mchId;
    }

    public void setMchId(String mchId) {
        this.mchId = mchId;
    }

    public String getApiKey() {
        return apiKey;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
