/*
 * Phone, third-party id and platform type, all fixed at construction with no setters.
 */
package com.fenveto.request.bean.common;

/**
 * Body of oauth2IsBinding and oauth2Binding.
 */
public class S_Oauth2BindingData {
    private String phone;
    private String oauth2_id;//第三方登录ID
    private String type;//第三方平台

    public S_Oauth2BindingData(String phone, String oauth2_id, String type) {
        this.phone = phone;
        this.oauth2_id = oauth2_id;
        this.type = type;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * The JSON key follows this getter's name, so oauth2_id keeps its underscore; renaming the
     * getter changes the key sent.
     */
    public String getOauth2_id() {
        return oauth2_id;
    }

    public String getType() {
        return type;
    }
}
