/*
 * Parses a registration reply as a UserInfo object and passes it to the RegisterListener given at
 * construction. A result failure passes the raw reply text to onRegisterFail.
 */
package com.fenveto.callback;

import com.alibaba.fastjson.JSON;
import com.fenveto.callback.bean.data.UserInfo;
import com.fenveto.interfaces.presenter.RegisterListener;

public class RegisterCallback extends BaseHttpCallback {
    private RegisterListener mRegister;

    public RegisterCallback(RegisterListener mRegister) {
        this.mRegister = mRegister;
    }

    @Override
    protected void onGeneralParserSuccess(String result) {
        UserInfo response = JSON.parseObject(result, UserInfo.class);
        if (mRegister != null) {
            // The parsed UserInfo is passed without a null check, so onRegisterSuccess may receive
            // null.
            mRegister.onRegisterSuccess(response);
        }
    }

    @Override
    protected void onGeneralParserResultFailed(String result) {
        mRegister.onRegisterFail(result);
    }

    @Override
    protected void onGeneralParserFailed(String result) {

    }
}
