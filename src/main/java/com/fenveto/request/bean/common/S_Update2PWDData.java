/*
 * Old and new password, both fixed at construction and kept as given; the class neither compares
 * them nor checks that they differ.
 */
package com.fenveto.request.bean.common;

/**
 * Body of modifyMemberPassword.
 */
public class S_Update2PWDData {
    private String oldPassword;
    private String newPassword;

    public S_Update2PWDData(String oldPassword, String newPassword) {
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
    }

    public String getOldPassword() {
        return oldPassword;
    }

    public String getNewPassword() {
        return newPassword;
    }
}
