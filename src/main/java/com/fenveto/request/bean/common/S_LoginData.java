/*
 * Phone and password fixed at construction and read back only through getters; the password is
 * kept exactly as passed, with no hashing in this class.
 */
package com.fenveto.request.bean.common;

/**
 * Body of memberLogin.
 */
public class S_LoginData {
    private String phone;
    private String password;

    public S_LoginData(String phone, String password) {
        this.phone = phone;
        this.password = password;
    }

    public String getPhone() {
        return phone;
    }

    public String getPassword() {
        return password;
    }
}
