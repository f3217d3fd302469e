/*
 * Reports a password update outcome to an UpdatePWDListener. The success hook ignores the reply
 * text and only signals success, and both failure hooks pass the raw text to onPWDUpdateFailed.
 * Each hook calls the listener directly, so it must be non-null.
 */
package com.fenveto.callback;

import com.fenveto.interfaces.presenter.UpdatePWDListener;

/**
 * [修改密码回调]
 **/
public class UpdatePWDCallback extends BaseHttpCallback {

    private UpdatePWDListener mUpdatePWD;

    public UpdatePWDCallback(UpdatePWDListener mUpdatePWD) {
        this.mUpdatePWD = mUpdatePWD;
    }

    @Override
    protected void onGeneralParserSuccess(String result) {
        mUpdatePWD.onPWDUpdateSuccess();
    }

    @Override
    protected void onGeneralParserResultFailed(String result) {
        mUpdatePWD.onPWDUpdateFailed(result);
    }

    @Override
    protected void onGeneralParserFailed(String result) {
        mUpdatePWD.onPWDUpdateFailed(result);
    }
}
