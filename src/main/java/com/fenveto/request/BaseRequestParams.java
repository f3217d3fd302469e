package com.fenveto.request;

import com.fenveto.app.MainApplication;

/**
 * Envelope of every request. HttpManagerImp sends its JSON (fastjson, through the getters) after
 * the server url; an upload sends each field as a multipart part instead, the body as JSON text.
 * The member, phone, token and push client id are read from the application when it is built;
 * login, registration and the verification code clear memberId, password recovery sets phone.
 */
public class BaseRequestParams<T> {
    private String method;//服务名
    private String memberId;//会员id
    private String phone;//会员手机号
    private String token;
    private String cId;//推送 clientID
    private String uuid;//设备标识
    private String version = "1.0";
    private String type = "Android";
    private T param;//请求内容

    public BaseRequestParams(MainApplication application, String service, T body) {
        this.method = service;
        this.memberId = application.getMemberID();
        this.phone = application.getPhone();
        this.token = application.getToken();
        this.cId = application.getCID();
        this.uuid = MainApplication.UUID;
        this.param = body;
    }

    public String getMethod() {
        return method;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getToken() {
        return token;
    }

    public String getcId() {
        return cId;
    }

    public String getUuid() {
        return uuid;
    }

    public String getVersion() {
        return version;
    }

    public String getType() {
        return type;
    }

    public T getParam() {
        return param;
    }
}
