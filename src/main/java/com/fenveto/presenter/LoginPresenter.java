/*
 * Handles phone/password and OAuth2 sign-in for a LoginView. Each request goes out through
 * application.initHttp(), and both paths end in onLoginSuccess. That method stores the user and
 * token and re-registers the push alias. When the screen is visible and UserState says the account
 * needs revival, it also fetches the current car and park so the view can restore an existing
 * rental. init must run first, because it sets the view and builds the shared LoginCallback that
 * reports back here through LoginPreListener.
 */
package com.fenveto.presenter;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.igexin.sdk.PushManager;
import com.fenveto.app.UserState;
import com.fenveto.callback.CarInfoCallback;
import com.fenveto.callback.LoginCallback;
import com.fenveto.callback.Oauth2LoginCallback;
import com.fenveto.callback.bean.data.CarInfo;
import com.fenveto.callback.bean.data.CarParkInfo;
import com.fenveto.callback.bean.data.UserInfo;
import com.fenveto.interfaces.presenter.CarInfoListener;
import com.fenveto.interfaces.presenter.LoginPreListener;
import com.fenveto.interfaces.view.LoginView;
import com.fenveto.request.bean.common.S_LoginData;
import com.fenveto.request.bean.common.S_Oauth2LoginData;
import com.fenveto.utils.DateUtils;
import com.fenveto.utils.MLog;

import java.util.Date;

public class LoginPresenter extends BasePresenter implements LoginPreListener {
    private LoginCallback callback;
    public LoginView view;
    /**
     * Must be called before login, because callback is created only here, with this presenter as
     * its listener.
     */
    public void init(LoginView loginView) {
        this.view=loginView;
        callback = new LoginCallback(this);
    }

    /**
     * The parameters are password then phone, but S_LoginData takes phone first. The reply comes
     * back to onLoginSuccess or onLoginFailed through the shared callback.
     */
    public void login(String pwd,String phone) {
        S_LoginData loginData = new S_LoginData(phone, pwd);
        application.initHttp().login(loginData, callback);
    }

    @Override
    public void onLoginSuccess(final UserInfo userInfo) {
        // Stored before any visibility check, so a login that completes after the screen is hidden
        // still keeps the user and token.
        application.saveUserInfo(userInfo);
        application.setToken(userInfo.getToken());
        if(!TextUtils.isEmpty(userInfo.getPhone())){
            // The push alias is the phone number. It is unbound at once and bound again 5.5
            // seconds later, on a Handler tied to the calling thread's Looper.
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
        // Navigation happens only while visible; otherwise the login is saved but the view gets no
        // callback.
        if(isVisible) {
            Log.e("LOG", "id----");
            // Only statuses that UserState flags trigger the car restore; every other status goes
            // straight to the plain login success.
            if (UserState.isNeetRevival(userInfo.getStatus()))
                application.initHttp().revivalData(new CarInfoCallback(new CarInfoListener() {
                    @Override
                    public void onCarParkInfoSuccess(CarParkInfo data) {
                        Log.e("LOG", "onCarParkInfoSuccess----");
                        //已预约时计算预约后经过的时间并启动计时服务
                        if(application.getUserInfo().getStatus().equals("ordered")) {
                            String systemtime = data.getCarinfo().getSystemTime();
                            String orderTime = data.getCarinfo().getOrderTime();
                            Date date = DateUtils.strToDateLong(systemtime);
                            Date date1 = DateUtils.strToDateLong(orderTime);
                            int time = DateUtils.getTwoSecondL(date, date1);
                            view.startTimeService(time);
                        }
                        application.saveCarInfo(data.getCarinfo());
                        application.saveParkInfo(data.getParkinfo());
                        view.onRebornSuccess(data);
                    }

                    @Override
                    public void onCarInfoSuccess(CarInfo data) {
                        application.saveCarInfo(data);
                        view.onRebornSuccess(data);
                    }

                    // A failed restore still ends as a normal login success, so the user lands on
                    // the ordinary screen.
                    @Override
                    public void onCarInfoFail(String msg) {
                        Log.e("LOG", "onCarInfoFail----");
                        view.onLoginSuccess();
                    }
                }));
            else
                view.onLoginSuccess();
        }
    }

    public void oauth2Login(final String oauth2_id, final String type) {
        S_Oauth2LoginData data=new S_Oauth2LoginData(oauth2_id,type,application.ip);
        application.initHttp().oauth2Login(data, new Oauth2LoginCallback(new Oauth2LoginCallback.Oauth2LoginListener() {
            @Override
            public void onOauth2LoginSuc(UserInfo userInfo) {
                // Saved before onLoginSuccess, so the OAuth2 id and type are on the application
                // when the shared success path runs.
                application.oauth2_id=oauth2_id;
                application.typeLogin=type;
                onLoginSuccess(userInfo);
            }

            @Override
            public void onOauth2LoginFailed(String msg) {
                view.onLoginFailed(msg);
            }
        }));
    }

    @Override
    public void onLoginFailed(String msg) {
        if(isVisible) {
            view.onLoginFailed(msg);
        }
    }
}
