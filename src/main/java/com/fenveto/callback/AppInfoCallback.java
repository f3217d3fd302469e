package com.fenveto.callback;

import com.alibaba.fastjson.JSON;
import com.fenveto.callback.bean.data.AppInfo;
import com.fenveto.interfaces.presenter.AppInfoListener;

/**
 * Parses a successful result into an AppInfo and hands it to needUpdateApp. Server failure codes,
 * and missing or unparsable bodies, go to onGetAppInfoFailed with the message BaseHttpCallback
 * passes down.
 */
public class AppInfoCallback extends BaseHttpCallback{
    private AppInfoListener mUpdateApp;

    public AppInfoCallback(AppInfoListener updateApp) {
        mUpdateApp = updateApp;
    }

    @Override
    protected void onGeneralParserSuccess(String result) {
        AppInfo mAppInfo = JSON.parseObject(result, AppInfo.class);
        if (mUpdateApp != null && mAppInfo != null) {
            mUpdateApp.needUpdateApp(mAppInfo);
        }
    }

    @Override
    protected void onGeneralParserResultFailed(String result) {
        mUpdateApp.onGetAppInfoFailed(result);
    }

    @Override
    protected void onGeneralParserFailed(String result) {
        mUpdateApp.onGetAppInfoFailed(result);
    }
}
