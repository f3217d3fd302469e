/*
 * Request body for a third-party login, carrying the third-party id, the platform type, the client
 * ip and an avatar address.
 */
package com.fenveto.request.bean.common;

public class S_Oauth2LoginData {

    private String oauth2_id;//第三方登录ID
    private String type;//第三方平台
    /**
     * Starts as an empty string instead of null. ip has a getter but no setter, so it stays as
     * given to the constructor.
     */
    private String head_url="";//头像地址
    private String ip;

    public S_Oauth2LoginData(String oauth2_id, String type,String ip) {
        this.oauth2_id = oauth2_id;
        this.type = type;
        this.ip=ip;
    }

    public String getHead_url() {
        return head_url;
    }

    public void setHead_url(String head_url) {
        this.head_url = head_url;
    }

    public String getOauth2_id() {
        return oauth2_id;
    }

    public void setOauth2_id(String oauth2_id) {
        this.oauth2_id = oauth2_id;
    }

    public String getIp() {
        return ip;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
