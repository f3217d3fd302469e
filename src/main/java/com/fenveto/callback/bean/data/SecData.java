package com.fenveto.callback.bean.data;

/**
 * Answer of the photo upload: the envelope with the updated member as result.
 */
public class SecData {
    private String code;
    private String msg;
    private UserInfo result;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public UserInfo getResult() {
        return result;
    }

    public void setResult(UserInfo result) {
        this.result = result;
    }
}
