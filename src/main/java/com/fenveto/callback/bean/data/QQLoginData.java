package com.fenveto.callback.bean.data;

/**
 * The part of the QQ login answer the app reads.
 */
public class QQLoginData {
    private String openid;

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }
}
