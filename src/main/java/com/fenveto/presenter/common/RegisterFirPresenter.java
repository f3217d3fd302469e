/*
 * Runs the first registration step: getCode requests an SMS code for a phone, and register creates
 * the account from the phone, the application's current city code and its ip. The presenter is
 * itself the listener for both replies, through two callback objects built once in init, so init
 * must run before either request. A successful registration saves the returned user into the
 * application before the view is told, so the next screen can read it.
 */
package com.fenveto.presenter.common;

import com.fenveto.app.MainApplication;
import com.fenveto.callback.GeneralStringCallback;
import com.fenveto.callback.RegisterCallback;
import com.fenveto.callback.bean.data.UserInfo;
import com.fenveto.interfaces.presenter.GeneralStringListener;
import com.fenveto.interfaces.presenter.RegisterListener;
import com.fenveto.presenter.BasePresenter;
import com.fenveto.request.bean.common.S_RegisterData;
import com.fenveto.request.bean.common.S_VerifyCodeData;

public class RegisterFirPresenter extends BasePresenter implements RegisterListener , GeneralStringListener {
    private RegisterCallback registerCallback;
    public RegisterFirView registerFirView;
    /**
     * init sets this field, and every request and reply in this class reads this one rather than
     * an inherited one.
     */
    private MainApplication application;
    private GeneralStringCallback generalStringCallback;

    public void init(RegisterFirView loadView,MainApplication application) {
        this.registerFirView = loadView;
        this.application = application;
        // Each callback is reused for every later request, so replies from repeated calls all
        // reach the same listener methods below.
        registerCallback = new RegisterCallback(this);
        generalStringCallback = new GeneralStringCallback(this);
    }

    /**
     * 注册
     *
     * @param phone
     */
    public void register(String phone) {
        S_RegisterData registerData = new S_RegisterData(phone,
                application.cityCodeNow,
                application.ip);
        application.initHttp().register(registerData, registerCallback);
    }


    /**
     * 获取验证码
     * @param phone
     */
    public void getCode(String phone){
        S_VerifyCodeData data = new S_VerifyCodeData(phone,application.ip,"0");
        application.initHttp().getVerificationCode(data,generalStringCallback);
    }

    @Override
    public void onRegisterSuccess(UserInfo userInfo) {
        application.saveUserInfo(userInfo);
        registerFirView.onRegisterFirSuccess();
    }

    @Override
    public void onRegisterFail(String s) {
        registerFirView.onRegisterFirFailed(s);
    }

    @Override
    public void onResponseSuccess(String data) {
        registerFirView.onVeriCodeSuccess(data);
    }

    @Override
    public void onResponseFailed(String errorInfo) {
        registerFirView.onVeriCodeFailed(errorInfo);
    }

    public interface RegisterFirView {
        void onVeriCodeSuccess(String data);
        void onVeriCodeFailed(String errorInfo);
        void onRegisterFirSuccess();
        void onRegisterFirFailed(String errorInfo);
    }
}
