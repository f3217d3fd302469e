/*
 * Phone, city code and ip fixed at construction with no setters; the body's phone is separate from
 * the phone the envelope reads from the application.
 */
package com.fenveto.request.bean.common;

/**
 * Body of quickRegister.
 */
public class S_RegisterData {
    private String phone;
    private String cityCode;
    private String ip;

    public S_RegisterData(String phone, String cityCode, String ip) {
        this.phone = phone;
        this.cityCode = cityCode;
        this.ip = ip;
    }

    public String getPhone() {
        return phone;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getIp() {
        return ip;
    }
}
