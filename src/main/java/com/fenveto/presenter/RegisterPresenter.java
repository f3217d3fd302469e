/*
 * Registers a new account by phone, then logs it in automatically and fetches verification codes
 * for a RegisterView. register sends the phone with the application's city code and ip. On success
 * it logs in with a password taken from the phone, stores the user and token, and re-registers the
 * push alias. Only after that does it report success. A failure at either the register or the
 * login step goes to onRegisterFirFailed. init must run first, since every request reads this
 * class's own application field.
 */
package com.fenveto.presenter;

import android.os.Handler;
import android.text.TextUtils;

import com.igexin.sdk.PushManager;
import com.fenveto.app.MainApplication;
import com.fenveto.callback.GeneralStringCallback;
import com.fenveto.callback.LoginCallback;
import com.fenveto.callback.RegisterCallback;
import com.fenveto.callback.bean.data.UserInfo;
import com.fenveto.interfaces.presenter.GeneralStringListener;
import com.fenveto.interfaces.presenter.LoginPreListener;
import com.fenveto.interfaces.presenter.RegisterListener;
import com.fenveto.request.bean.common.S_LoginData;
import com.fenveto.request.bean.common.S_RegisterData;
import com.fenveto.request.bean.common.S_VerifyCodeData;
import com.fenveto.utils.MLog;

import java.util.Date;

public class RegisterPresenter extends BasePresenter {
    public RegisterView view;
    /**
     * Declared here too, so it hides the application field inherited from BasePresenter; init is
     * what sets this one.
     */
    public MainApplication application;
    public void init(RegisterView view,MainApplication application) {
        this.view=view;
        this.application=application;
    }

    public void register(String phone) {
        S_RegisterData registerData = new S_RegisterData(phone, application.cityCodeNow, application.ip);
        application.initHttp().register(registerData, new RegisterCallback(new RegisterListener() {
            // The new account is logged in at once. The password is the phone returned by the
            // server from index 5 on: an 11-digit number gives its last six digits, and a phone
            // shorter than 5 characters throws StringIndexOutOfBoundsException.
            @Override
            public void onRegisterSuccess(UserInfo userInfo) {
                // 注册成功后以手机号后几位作为密码登录
                S_LoginData loginData = new S_LoginData(userInfo.getPhone(), userInfo.getPhone().substring(5));
                application.initHttp().login(loginData, new LoginCallback(new LoginPreListener() {
                    @Override
                    public void onLoginSuccess(final UserInfo userInfo) {
                        //登录
                        application.saveUserInfo(userInfo);
                        // Same store-then-rebind sequence as LoginPresenter.onLoginSuccess: the
                        // push alias is unbound, then bound again after 5.5 seconds. There is no
                        // visibility check and no car-restore step.
                        application.setToken(userInfo.getToken());
                        if(!TextUtils.isEmpty(userInfo.getPhone())){
                            PushManager.getInstance().unBindAlias(application, userInfo.getPhone(), false);
                            MLog.e("解绑时间"+new Date());
                            //延迟后重新绑定推送别名
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    MLog.e("绑定时间"+new Date());
                                    // 推送绑定别名
                                    PushManager.getInstance().bindAlias(application,userInfo.getPhone());
                                }
                            }, 5500L);
                        }
                        // Success is reported only once login has also succeeded. A login failure
                        // uses the same failure callback as a registration failure.
                        view.onRegisterFirSuccess();
                    }

                    @Override
                    public void onLoginFailed(String msg) {
                        view.onRegisterFirFailed(msg);
                    }
                }));
            }

            @Override
            public void onRegisterFail(String msg) {
            view.onRegisterFirFailed(msg);
            }
        }));
    }

    public void getCode(String phone) {
        // Requests a code for the phone with the client ip and the constant "1"; the server's
        // response string goes to the view unchanged.
        S_VerifyCodeData data = new S_VerifyCodeData(phone, application.ip, "1");
        application.initHttp().getVerificationCode(data, new GeneralStringCallback(new GeneralStringListener() {
            @Override
            public void onResponseSuccess(String response) {
                view.onVeriCodeSuccess(response);
            }

            @Override
            public void onResponseFailed(String msg) {
                view.onVeriCodeFailed(msg);
            }
        }));
    }
    /**
     * onRegisterFir callbacks report registration together with the automatic login; onVeriCode
     * callbacks report the code request.
     */
    public interface RegisterView{
        void onRegisterFirSuccess();
        void onVeriCodeSuccess(String response);
        void onVeriCodeFailed(String msg);
        void onRegisterFirFailed(String msg);
    }
}
