/*
 * Phone, ip and type fixed at construction; type is a String, so any text is accepted here, not
 * only the two values named above.
 */
package com.fenveto.request.bean.common;

/**
 * Body of verificationCode. type is "1" on quick registration, "0" elsewhere.
 */
public class S_VerifyCodeData {
    private String phone;
    private String ip;
    private String type;

    public S_VerifyCodeData(String phone, String ip, String type) {
        this.phone = phone;
        this.ip = ip;
        this.type = type;
    }

    public String getPhone() {
        return phone;
    }

    public String getIp() {
        return ip;
    }

    public String getType() {
        return type;
    }
}
