/*
 * Stores the settings screen's view and the application; the view takes an AppInfo on success or
 * an error string on failure, and this class itself sends no request.
 */
package com.fenveto.presenter.common;

import com.fenveto.app.MainApplication;
import com.fenveto.callback.bean.data.AppInfo;
import com.fenveto.presenter.BasePresenter;

public class SettingPresenter extends BasePresenter {

    public  SettingView view;

    public void init(SettingView loadView,MainApplication application){
        this.application=application;
        this.view=loadView;
    }

    public interface SettingView {
        void onSettingSuccessResponse(AppInfo info);// 设置页面成功响应
        void onSettingFailResponse(String errorInfo);//设置页面失败响应
    }

}
