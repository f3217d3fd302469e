/*
 * Parses a reply as one UserInfo and passes it to a UserInfoListener. Errors given to onError send
 * the exception message to onUserInfoFailed, and both parser failure hooks send the raw reply text
 * there.
 */
package com.fenveto.callback;

import com.alibaba.fastjson.JSON;
import com.fenveto.callback.bean.data.UserInfo;
import com.fenveto.interfaces.presenter.UserInfoListener;

public class UserInfoCallback extends BaseHttpCallback {

    private UserInfoListener listener;

    public UserInfoCallback(UserInfoListener listener) {
        this.listener = listener;
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        super.onError(ex, isOnCallback);
        // The base handling in super.onError runs before the listener is told, and the message
        // passed on may be null.
        if (listener != null) {
            listener.onUserInfoFailed(ex.getMessage());
        }
    }

    @Override
    protected void onGeneralParserSuccess(String result) {

        UserInfo data = JSON.parseObject(result, UserInfo.class);
        if (listener != null) {
            // A null parse result is dropped silently, so the listener receives neither a response
            // nor a failure for that reply.
            if (data != null) {
                listener.onUserInfoResponse(data);
            }
        }
    }

    @Override
    protected void onGeneralParserResultFailed(String result) {
        if (listener != null) {
            listener.onUserInfoFailed(result);
        }
    }

    @Override
    protected void onGeneralParserFailed(String result) {
        if (listener != null) {
            listener.onUserInfoFailed(result);
        }
    }

}
