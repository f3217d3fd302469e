package com.fenveto.request.bean.common;

/**
 * Body of scanCode: the scanned pile code.
 */
public class S_ScancodeData {
    private String code;

    public S_ScancodeData(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
