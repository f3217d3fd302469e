/*
 * Asks the server about the app version. readAPPInfo sends the installed version code, and any
 * update info the callback returns goes to the AboutView. Either init or setLoadView can supply
 * that view, and whichever ran last receives the response.
 */
package com.fenveto.presenter.common;

import com.fenveto.app.MainApplication;
import com.fenveto.callback.AppInfoCallback;
import com.fenveto.callback.bean.data.AppInfo;
import com.fenveto.interfaces.presenter.AppInfoListener;
import com.fenveto.interfaces.view.common.AboutView;
import com.fenveto.presenter.BasePresenter;
import com.fenveto.request.bean.common.S_APPVersionData;
import com.fenveto.utils.AppInfoManage;

public class AboutPresenter extends BasePresenter {

    public AboutView view;

    public AboutView getLoadView() {
        return view;
    }

    public void setLoadView(AboutView view) {
        this.view = view;
    }

    public void init(AboutView view, MainApplication application) {
        this.application = application;
        this.view = view;
    }

    public void readAPPInfo() {
        // The numeric version code is turned into a string by concatenating it with "" before the
        // request object is built.
        S_APPVersionData appVersionData = new S_APPVersionData(AppInfoManage.getVersionCode(application) + "");
        application.initHttp().getServerAppVersion(appVersionData, new AppInfoCallback(new AppInfoListener() {

            @Override
            public void needUpdateApp(AppInfo result) {
                view.onUpdateSuccessResponse(result);
            }

            @Override
            public void onGetAppInfoFailed(String msg) {
            }
        }));
    }
}
