/*
 * Holds an ip and a phone fixed at construction; this phone travels in the body, apart from the
 * envelope's own phone field.
 */
package com.fenveto.request.bean.common;

/**
 * Body of queryAllCity.
 */
public class S_GetAllCityData {
    private String ip;
    private String phone;

    public S_GetAllCityData(String ip, String phone) {
        this.ip = ip;
        this.phone = phone;
    }

    public String getIp() {
        return ip;
    }

    public String getPhone() {
        return phone;
    }
}
