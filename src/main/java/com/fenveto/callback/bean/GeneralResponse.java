package com.fenveto.callback.bean;

/**
 * Envelope of every server answer. code "00" or "000000" means success, "04" an expired login,
 * "100" the special outcome of BaseHttpSpecialCallback; result holds the JSON the callbacks parse
 * (fastjson turns an object or array there into its JSON text); msg is the text shown on failure.
 */
public class GeneralResponse {
    private String code;
    private String msg;
    private String result;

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

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
