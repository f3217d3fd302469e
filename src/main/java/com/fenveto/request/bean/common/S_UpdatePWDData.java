package com.fenveto.request.bean.common;

/**
 * Body of restMemberPassword; the phone goes in the envelope.
 */
public class S_UpdatePWDData {
    private String newPassword;

    public S_UpdatePWDData(String newPassword) {
        this.newPassword = newPassword;
    }

    public String getNewPassword() {
        return newPassword;
    }
}
