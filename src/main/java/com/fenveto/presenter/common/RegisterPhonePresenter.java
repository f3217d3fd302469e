/*
 * Links a phone number to a third-party OAuth2 login. verifyPhone sends the phone, oauth2 id and
 * type to the oauth2IsBinding endpoint, getCode requests an SMS code, and bondPhone performs the
 * binding. Each reply goes to the matching RegisterPhoneView method, and those methods are
 * annotated for the UI thread. After a successful binding the returned user is saved and the view
 * is told. The push alias for the user's phone is then unbound and bound again after a delay.
 */
package com.fenveto.presenter.common;

import android.os.Handler;
import android.support.annotation.UiThread;
import android.text.TextUtils;

import com.igexin.sdk.PushManager;
import com.fenveto.app.MainApplication;
import com.fenveto.callback.GeneralStringCallback;
import com.fenveto.callback.Oauth2IsBindingCallback;
import com.fenveto.callback.bean.data.UserInfo;
import com.fenveto.interfaces.presenter.GeneralStringListener;
import com.fenveto.presenter.BasePresenter;
import com.fenveto.request.bean.common.S_Oauth2BindingData;
import com.fenveto.request.bean.common.S_VerifyCodeData;
import com.fenveto.utils.MLog;

import java.util.Date;

public class RegisterPhonePresenter extends BasePresenter {

    private RegisterPhoneView view;

    public interface RegisterPhoneView {
        @UiThread
        void getCodeSuc(String smsCode);//验证码成功
        @UiThread
        void getCodeFail(String errorInfo);//验证码失败
        @UiThread
        void onVerifyPhoneFail(String errorInfo);
        @UiThread
        void onVerifyPhoneSuc();
        @UiThread
        void onBondPhoneFail(String errorInfo);
        @UiThread
        void onBondPhoneSuc();
    }

    public void init(RegisterPhoneView loadView, MainApplication application) {
        this.view = loadView;
        this.application = application;
    }

    /**
     * 验证手机是否注册过
     * @param phone
     */
    public void verifyPhone(String phone,String oauth2_id,String type){
        // The view learns only whether the reply succeeded or failed; the success body is not
        // passed on.
        S_Oauth2BindingData bindingData = new S_Oauth2BindingData(phone,oauth2_id,type);
        application.initHttp().oauth2IsBinding(bindingData, new GeneralStringCallback(new GeneralStringListener() {
            @Override
            public void onResponseSuccess(String data) {
                view.onVerifyPhoneSuc();
            }

            @Override
            public void onResponseFailed(String errorInfo) {
                view.onVerifyPhoneFail(errorInfo);
            }
        }));
    }

    /**
     * 绑定手机
     * @param phone
     */
    public void bondPhone(String phone,String oauth2_id,String type){
        S_Oauth2BindingData bindingData = new S_Oauth2BindingData(phone,oauth2_id,type);
        // The binding uses a different endpoint and callback type from verifyPhone, and its
        // success carries a full UserInfo.
        application.initHttp().oauth2Binding(bindingData, new Oauth2IsBindingCallback(new Oauth2IsBindingCallback.Oauth2IsBindingListener() {
            @Override
            public void onOauth2IsBindingSuc(final UserInfo result) {
                // The user is saved before the view is notified, so the view can read the new user
                // from the application.
                application.saveUserInfo(result);
                view.onBondPhoneSuc();
                // With no phone in the returned user, both alias steps are skipped.
                if (!TextUtils.isEmpty(result.getPhone())) {
                    PushManager.getInstance().unBindAlias(application, result.getPhone(), false);
                    MLog.e("解绑时间"+new Date());
                    // new Handler() ties itself to the Looper of the thread running this callback,
                    // so that thread must have one, as the main thread does. The rebind runs on
                    // that thread 5000 + 500 = 5,500 ms after the unbind call, and both times are
                    // logged.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            MLog.e("绑定时间"+new Date());
                            PushManager.getInstance().bindAlias(application, result.getPhone());
                        }
                    },5000+500);
                }
            }

            @Override
            public void onOauth2IsBindingFailed(String errorInfo) {
                view.onBondPhoneFail(errorInfo);
            }
        }));
    }

    /**
     * 获取验证码
     *
     * @param phone
     */
    public void getCode(String phone) {
        S_VerifyCodeData data = new S_VerifyCodeData(phone, application.ip, "0");
        application.initHttp().getVerificationCode(data, new GeneralStringCallback(new GeneralStringListener() {
            @Override
            public void onResponseSuccess(String data) {
                view.getCodeSuc(data);
            }

            @Override
            public void onResponseFailed(String errorInfo) {
                view.getCodeFail(errorInfo);
            }
        }));
    }

}
