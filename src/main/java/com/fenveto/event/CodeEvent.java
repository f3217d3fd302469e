package com.fenveto.event;

/**
 * 短信验证码事件: carries the text of the SMS that holds the code
 * ("...您的验证码是XXXX。如非本人操作..."); FindPSWActivity cuts the code out of it.
 */
public class CodeEvent {
    private final String code;

    public CodeEvent(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
