/*
 * Uploads a verification file for the second registration step and then refreshes the stored user.
 * On upload success the view first gets onRegisterSecSuccessResponse, then a user fetch runs; its
 * result replaces the whole stored user and triggers onRefresh.
 */
package com.fenveto.presenter.common;

import com.fenveto.app.MainApplication;
import com.fenveto.callback.GeneralStringCallback;
import com.fenveto.callback.UserInfoCallback;
import com.fenveto.callback.bean.data.UserInfo;
import com.fenveto.interfaces.presenter.GeneralStringListener;
import com.fenveto.interfaces.presenter.UserInfoListener;
import com.fenveto.presenter.BasePresenter;
import com.fenveto.request.bean.common.S_VerifyInfoData;

import java.io.File;

public class RegisterSecPresenter extends BasePresenter {

    public RegisterSecView view;

    public void init(RegisterSecView loadView, MainApplication application) {
        this.application = application;
        this.view = loadView;
    }

    public interface RegisterSecView {
        void onRegisterSecSuccessResponse(String data);// 发送认证成功响应

        void onRegisterSecFailResponse(String errorInfo);//发送认证失败响应

        void onRefresh();//刷新信息
    }


    public void update(File file) {
        // The request object is built with no arguments; the file is passed beside it.
        S_VerifyInfoData data = new S_VerifyInfoData();
        application.initHttp().sendVerifyInfo(data, file, new GeneralStringCallback(new GeneralStringListener() {
            @Override
            public void onResponseSuccess(String data) {
                view.onRegisterSecSuccessResponse(data);
                // The fetch starts only after the view was told of success, so a failed fetch
                // reaches the view as onRegisterSecFailResponse after it has already seen success.
                // The same fail method serves both the upload and the fetch.
                application.initHttp().getUserInfo(new UserInfoCallback(new UserInfoListener() {
                    @Override
                    public void onUserInfoResponse(UserInfo userInfo) {
                        application.saveUserInfo(userInfo);
                        view.onRefresh();
                    }

                    @Override
                    public void onUserInfoFailed(String errorInfo) {
                        view.onRegisterSecFailResponse(errorInfo);
                    }
                }));
            }

            @Override
            public void onResponseFailed(String errorInfo) {
                view.onRegisterSecFailResponse(errorInfo);
            }
        }));
    }

}
