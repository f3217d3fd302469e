/*
 * Drives a password-recovery screen: getCode asks the server to send a verification code to a
 * phone, and findPwd sets a new password for an account. Each request passes the server's string
 * reply or error text to the FindPSWView. init must run before either request, because both read
 * the application to get the HTTP client and report to the stored view.
 */
package com.fenveto.presenter.common;

import com.fenveto.app.MainApplication;
import com.fenveto.callback.GeneralStringCallback;
import com.fenveto.interfaces.presenter.GeneralStringListener;
import com.fenveto.presenter.BasePresenter;
import com.fenveto.request.bean.common.S_UpdatePWDData;
import com.fenveto.request.bean.common.S_VerifyCodeData;

public class FindPSWPresenter extends BasePresenter {

    public  FindPSWView view;

    /**
     * Both fields are read when a reply arrives, not when the request is sent, so calling init
     * again sends any pending replies to the new view.
     */
    public void init(FindPSWView loadView,MainApplication application){
        this.application=application;
        this.view=loadView;
    }

    public interface FindPSWView {
        void onFindPSWSuccessResponse(String data);// 忘记密码成功响应
        void onFindPSWFailResponse(String errorInfo);//忘记密码失败响应

        void getCode(String smsCode);//获取验证码成功
        void getCodeFial(String errorInfo);//获取验证码失败
    }

    /**
     * 获取验证码
     *
     * @param phone
     */
    public void getCode(String phone) {
        S_VerifyCodeData data2 = new S_VerifyCodeData(phone, application.ip, "0");
        application.initHttp().getVerificationCode(data2, new GeneralStringCallback(new GeneralStringListener() {
            @Override
            public void onResponseSuccess(String data) {
                view.getCode(data);
            }

            @Override
            public void onResponseFailed(String errorInfo) {
                view.getCodeFial(errorInfo);
            }
        }));
    }



    /**
     * 找回密码
     */
    public void findPwd(String account, String NewPswd) {
        // Only the new password goes into the request body; the account is passed to updatePWD as
        // a separate argument.
        S_UpdatePWDData d = new S_UpdatePWDData(NewPswd);
        application.initHttp().updatePWD(account,d, new GeneralStringCallback(new GeneralStringListener() {
            @Override
            public void onResponseSuccess(String data) {
                view.onFindPSWSuccessResponse(data);
            }

            @Override
            public void onResponseFailed(String errorInfo) {
                view.onFindPSWFailResponse(errorInfo);
            }
        }));

    }
}
