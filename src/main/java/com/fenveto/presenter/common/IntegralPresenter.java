/*
 * Stores a view, which takes an AppInfo on success or an error string on failure, together with
 * the application; this class itself sends no request.
 */
package com.fenveto.presenter.common;

import com.fenveto.app.MainApplication;
import com.fenveto.callback.bean.data.AppInfo;
import com.fenveto.presenter.BasePresenter;

public class IntegralPresenter extends BasePresenter {

    public IntegralView view;

    public interface IntegralView {
        void onIntegralSuccessResponse(AppInfo info);
        void onIntegralFailResponse(String errorInfo);//失败响应
    }

    public void init(IntegralView loadView, MainApplication application) {
        this.application=application;
        this.view=loadView;
    }
}
