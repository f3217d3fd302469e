/*
 * A phone-and-password login screen that also offers WeChat, QQ and Weibo sign-in and forwards
 * every attempt to a LoginPresenter. Both text watchers feed clickChange, which enables the login
 * button only while both fields hold text, and the phone watcher also regroups the digits as
 * 3-4-4. WeChat and Weibo results reach the activity through ShareSDK callbacks, which post
 * messages to a Handler. handleMessage then picks the account id key according to typeLogin, which
 * the tapped button set. QQ goes through the Tencent SDK's own listeners, including
 * onActivityResult. The presenter reports back through the LoginView callbacks, and each success
 * path ends in toMain().
 */
package com.fenveto.activity.common;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.login.OnLoginListener;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;

import com.alibaba.fastjson.JSON;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.fenveto.R;
import com.fenveto.activity.BaseActivity;
import com.fenveto.activity.MainActivity;
import com.fenveto.callback.bean.data.CarInfo;
import com.fenveto.callback.bean.data.CarParkInfo;
import com.fenveto.callback.bean.data.QQLoginData;
import com.fenveto.interfaces.view.LoginView;
import com.fenveto.presenter.LoginPresenter;
import com.fenveto.reciver.SMSBroadcastReceiver;
import com.fenveto.service.TimeService;
import com.fenveto.utils.MLog;
import com.fenveto.utils.SharedPreferencesUtils;
import com.fenveto.utils.ToastUtils;

import java.util.HashMap;

/**
 * Acts as its own SMS listener, ShareSDK listener, Handler callback and presenter view, so all
 * results flow back into the same instance fields.
 */
public class LoginActivity extends BaseActivity implements SMSBroadcastReceiver.MessageListener ,PlatformActionListener,Handler.Callback,LoginView{

    @Bind(R.id.iv_go_back)
    ImageView ivGoBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rl_goods_pay_money)
    RelativeLayout rlGoodsPayMoney;
    @Bind(R.id.iv_login_phone)
    ImageView ivLoginPhone;
    @Bind(R.id.login_phonenumber)
    EditText loginPhonenumber;
    @Bind(R.id.rl_regester_ep_msg)
    RelativeLayout rlRegesterEpMsg;
    @Bind(R.id.iv_login_pwd)
    ImageView ivLoginPwd;
    @Bind(R.id.login_psd)
    EditText loginPsd;
    @Bind(R.id.rl_login_pwd_login)
    RelativeLayout rlLoginPwdLogin;
    @Bind(R.id.login_btn)
    Button loginBtn;
    @Bind(R.id.tv_register_btn)
    TextView tvRegisterBtn;
    @Bind(R.id.pwd_forget_btn)
    TextView pwdForgetBtn;
    /**
     * True while the phone field, or the password field, is non-empty. The pair decides whether
     * the login button is clickable.
     */
    private boolean isOnClickPhone = false;
    private boolean isOnClickPwd = false;

    private OnLoginListener signupListener;

    /**
     * Created in onCreate with this activity as its callback, so every ShareSDK result is handled
     * by handleMessage on the thread that built it.
     */
    private Handler handler;
    private Tencent mTencent;

    private static final int MSG_SMSSDK_CALLBACK = 1;
    private static final int MSG_AUTH_CANCEL = 2;
    private static final int MSG_AUTH_ERROR= 3;
    private static final int MSG_AUTH_COMPLETE = 4;

    // storage permissions
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * Both permissions are requested together, but login() and onRequestPermissionsResult only
     * check WRITE_EXTERNAL_STORAGE.
     */
    private static String[] PERMISSIONS_STORAGE = {"android.permission.READ_EXTERNAL_STORAGE","android.permission.WRITE_EXTERNAL_STORAGE"};
    /**
     * 1 = QQ, 2 = WeChat, 3 = Weibo. Set by the button handlers before authorizing and read later
     * in handleMessage to choose the id key and type string.
     */
    private int typeLogin;
    private ArrayAdapter<String> arrayAdapter;
    private String[] arr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The presenter field is assigned before the base class's onCreate runs.
        presenter = new LoginPresenter();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);

        // Any exception while logging out is only logged, so the login screen still opens.
        try {
            application.logOut();
        }catch (Exception e){
            Log.e("LOG", e.toString());
        }
        //注册短信监听器
        SMSBroadcastReceiver.setOnReceivedMessageListener(this);

        // The phone watcher reformats the text it observes. Its own setText call fires the watcher
        // again, and each branch first checks for a space at the grouping position, so the second
        // pass changes nothing.
        loginPhonenumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (!TextUtils.isEmpty(s.toString())) {
                    // 设置 点击状态
                    isOnClickPhone = true;
                    // Raw lengths 4 to 7 cover the first group. For example, typing 1381 gives
                    // length 4 with no space at index 3, the stripped digits 1381 have length 4,
                    // and the text becomes "138 1".
                    if (s.toString().length() > 3 && s.toString().length() < 8) {
                        if (!s.toString().substring(3, 4).equals(" ")) {
                            //去掉空格后重新分组
                            String str = s.toString();
                            str = str.replaceAll(" ", "");
                            if (str.length() > 3 && str.length() < 7) {
                                // setText moves the cursor, so setSelection puts it back at the
                                // end for further typing.
                                loginPhonenumber.setText(str.subSequence(0,3)+" "+str.substring(3));
                                loginPhonenumber.setSelection(loginPhonenumber.getText().toString().length());
                            }
                        }
                    } else if (s.toString().length() > 8) {
                        // Lengths above 8 cover the second group. For example, "138 00138" has the
                        // digit 8 at index 8, the stripped form 13800138 has 8 digits, and the
                        // text becomes "138 0013 8". An exact length of 8 matches neither branch
                        // and is left as typed.
                        if (!s.toString().substring(8, 9).equals(" ")) {
                            String str = s.toString();
                            str = str.replaceAll(" ", "");
                            if (str.length() > 7 && str.length() < 11) {
                                loginPhonenumber.setText(str.subSequence(0,3)+" "+str.substring(3,7)+" "+str.substring(7));
                                loginPhonenumber.setSelection(loginPhonenumber.getText().toString().length());
                            }
                        }else if(s.toString().substring(8, 9).equals(" ")){
                            // The separators are already in place, so the only remaining job is
                            // trimming to 11 digits. For example, 12 stripped digits 138001380002
                            // become "138 0013 8000", dropping the last digit.
                            String str = s.toString();
                            str = str.replaceAll(" ", "");
                            if (str.length() >11) {
                                loginPhonenumber.setText(str.subSequence(0,3)+" "+str.substring(3,7)+" "+str.substring(7,11));
                                loginPhonenumber.setSelection(loginPhonenumber.getText().toString().length());
                            }
                        }
                    }
                } else {
                    // 设置 灰色状态
                    isOnClickPhone = false;
                }
                // Runs on every edit, including the empty case, so clearing either field greys the
                // button again.
                clickChange(isOnClickPhone, isOnClickPwd);
            }
        });
        loginPsd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty password counts, with no length check here.
                if (!TextUtils.isEmpty(s.toString())) {
                    isOnClickPwd = true;
                } else {
                    isOnClickPwd = false;
                }
                clickChange(isOnClickPhone, isOnClickPwd);
            }
        });
        //1.初始化
        initSDK(mContext);
        // Created after initSDK, so it only exists from this point on. The ShareSDK callbacks that
        // use it only arrive after a social button is tapped.
        handler = new Handler(this);

        loginPhonenumber.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Returning false leaves default editor-action handling in place.
                return false;
            }
        });
    }



    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * ShareSDK must be initialized before ShareSDK.getPlatform is called in wechatLogin and
     * sinaLogin. mTencent is needed by qqLogin and isSessionValid.
     */
    private void initSDK(Context context) {
        //1.初始化sharesdk
        ShareSDK.initSDK(context);
        //1.2、初始化QQ
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
    }

    /**
     * Keeps the password field enabled, and makes the button clickable and blue only when both
     * flags are true. Otherwise it is unclickable and grey, with colors given as ARGB ints.
     */
    private void clickChange(boolean isOnClickPhone, boolean isOnClickPwd) {
        loginPsd.setClickable(true);
        loginPsd.setEnabled(true);
        loginBtn.setClickable(isOnClickPhone && isOnClickPwd);
        if (loginBtn.isClickable()){
            loginBtn.setBackgroundResource(R.drawable.btn_backgroud_order_pass_blue);
            loginBtn.setTextColor(0xffffffff);
        }else {
            loginBtn.setBackgroundResource(R.drawable.corners_bg_gray);
            loginBtn.setTextColor(0xffadadad);
        }
    }

    @Override
    protected void onPause() {
        // Drops the SMS listener and closes any progress dialog, so a pending "logging in" dialog
        // does not outlive the screen.
        super.onPause();
        // 解除注册短信监听
        SMSBroadcastReceiver.removeOnReceivedMessageListener();
        dismissTipsDialogs();
        MLog.e("登录后给登录方式赋值"+"+application.oauth2_id="+application.oauth2_id+",type"+application.typeLogin);
    }

    /**
     * Posted to uiHandler so that it can be called from presenter or SDK callbacks on any thread.
     * The toast, the navigation and finish() then all run on the UI thread.
     */
    private void toMain() {
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                ToastUtils.show(mContext, "登录成功!");
                activityUtil.jumpTo(MainActivity.class);
                finish();
            }
        });
    }

    @Override
    public void onLoginSuccess() {
        dismissTipsDialogs();
        toMain();
    }

    @Override
    public void onLoginFailed(String msg) {
        // Clearing the password fires its watcher, which resets isOnClickPwd and greys the login
        // button until a new password is typed.
        dismissTipsDialogs();
        //清空输入框
        loginPsd.setText("");
        Log.e("EE",msg);
        ToastUtils.show(mContext,msg);
    }

    @Override
    public void onRebornSuccess(CarParkInfo msg) {
        dismissTipsDialogs();
        toMain();
    }

    @Override
    public void onRebornSuccess(CarInfo msg) {
        dismissTipsDialogs();
        toMain();
    }

    /**
     * The service is started first and the time is then handed over through TimeService's static
     * setter.
     */
    @Override
    public void startTimeService(int time) {
        startService(new Intent(application, TimeService.class));
        TimeService.setTime(time);
    }


    /**
     * Called from onResume, so the presenter is re-initialized and the saved phone refilled every
     * time the screen returns to the foreground.
     */
    private void initData() {
        ((LoginPresenter) presenter).init(this);
        tvTitle.setText("登录");
        loginBtn.setText("登录");
        pwdForgetBtn.setVisibility(View.VISIBLE);
        tvRegisterBtn.setText("立即注册");
        loginPhonenumber.setEnabled(true);
        if (!TextUtils.isEmpty(SharedPreferencesUtils.getString(mContext,"PHONE"))){
            final String strPhone = SharedPreferencesUtils.getString(mContext,"PHONE");
            // login() saves PHONE only after its 11-character check, which is why substring(7,11)
            // fits. Setting "13800138000" here runs through the watcher and yields "138 0013
            // 8000", with isOnClickPhone set to true.
            loginPhonenumber.setText(strPhone.subSequence(0,3)+" "+strPhone.substring(3,7)+" "+strPhone.substring(7,11));
        }
        if (!TextUtils.isEmpty(SharedPreferencesUtils.getString(mContext,"PWD"))){
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    @OnClick(R.id.login_btn)
    void login() {

        // Spaces from the 3-4-4 display are removed first, so "138 0013 8000" validates as
        // 13800138000.
        String phone = loginPhonenumber.getText().toString().replaceAll(" ", "").trim();
        String pwd = loginPsd.getText().toString().trim();
        if (TextUtils.isEmpty(phone)){
            ToastUtils.show(LoginActivity.this, "用户名/手机号不能为空");
            return;
        }
        // Only the length is checked, not that every character is a digit.
        if (phone.length()!=11){
            ToastUtils.show(LoginActivity.this, "手机号数为11位");
            return;
        }
        if (TextUtils.isEmpty(pwd)){
            ToastUtils.show(LoginActivity.this, "登录密码不能为空");
            return;
        }
        // The phone is stored before the network check, so it is prefilled on the next visit even
        // if this attempt stops here. PWD is always overwritten with an empty string.
        SharedPreferencesUtils.putString(mContext,"PHONE",phone);
        SharedPreferencesUtils.putString(mContext,"PWD","");
        if (!application.isNetworkAvailable()){
            ToastUtils.show(mContext,"对不起，网络异常，请连接网络后再试");
            return;
        }
        showTipsDialogs("提示","正在登录中...");
        application.setUserName(phone);
        // Without write permission, the request is made and the login is finished in
        // onRequestPermissionsResult. The dialog shown above stays up meanwhile.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE ) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE,REQUEST_EXTERNAL_STORAGE);
        }
        else{
            ((LoginPresenter) presenter).login(pwd, phone);
        }
    }

    /**
     * Rechecks the permission itself instead of reading grantResults. It reads the phone and
     * password again from the fields, applying the same space stripping as login().
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_EXTERNAL_STORAGE) {
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE ) == PackageManager.PERMISSION_GRANTED) {
                showTipsDialogs("提示","正在登录中...");
                ((LoginPresenter) presenter).login(loginPsd.getText().toString().trim(),
                        loginPhonenumber.getText().toString().replaceAll(" ", "").trim());
            } else {
                // On denial no login is sent, and only the progress dialog is closed.
                dismissTipsDialogs();
            }
        }
    }

    @OnClick(R.id.tv_register_btn)
    void pageChange() {
        activityUtil.jumpTo(RegisterFirActivity.class);
    }


    /**
     * SSOSetting(false) selects SSO authorization, per the flag's meaning noted below.
     * showUser(null) asks for the authorized user's profile, which returns as ACTION_USER_INFOR to
     * onComplete, onError or onCancel. A null platform does nothing.
     */
    private void authorize(Platform plat) {
        if (plat != null) {
            plat.setPlatformActionListener(this);
            // true不使用SSO授权，false使用SSO授权
            plat.SSOSetting(false);
            // 获取用户资料
            plat.showUser(null);
        }
    }

    @OnClick(R.id.rl_login_wechat)
    void wechatLogin() {
        showTipsDialogs("提示","正在转入第三方平台，请稍候");
        // Sets typeLogin so that handleMessage reads "openid" and sends type "weixin".
        typeLogin = 2;
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        authorize(wechat);
    }

    @OnClick(R.id.rl_login_qq)
    void qqLogin() {
        showTipsDialogs("提示","正在转入第三方平台，请稍候");
        typeLogin = 1;
        // With a valid cached session, the stored openid is reused and no QQ UI is shown.
        // Otherwise Tencent's login UI runs, and its result may arrive through this listener or
        // through onActivityResult.
        if (!mTencent.isSessionValid()) {
            mTencent.login(this,null,new IUiListener() {
                @Override
                public void onComplete(Object o) {
                    MLog.e("qq登陆返回");
                    // The SDK response is parsed through its toString() into QQLoginData. Only a
                    // non-null openid continues to the server login, and this path passes it
                    // directly without storing it in application.oauth2_id.
                    QQLoginData qqData= JSON.parseObject(o.toString(),QQLoginData.class);
                    if (qqData!=null && qqData.getOpenid()!=null){
                        String oauth2_id = qqData.getOpenid();
                        String type = "qq";
                        ((LoginPresenter) presenter).oauth2Login(oauth2_id,type);
                    }else {
                        showBuider("绑定QQ失败！请重试~");
                    }
                }

                @Override
                public void onError(UiError uiError) {
                    MLog.e(uiError.toString());
                    dismissTipsDialogs();
                    Toast.makeText(mContext, R.string.auth_error, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onCancel() {
                    MLog.e("");
                    dismissTipsDialogs();
                    Toast.makeText(mContext, R.string.auth_cancel, Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // The cached openid is also stored on the application before the server login.
            application.oauth2_id = mTencent.getOpenId();
            ((LoginPresenter) presenter).oauth2Login(application.oauth2_id,"qq");
        }
    }

    @OnClick(R.id.rl_login_sina)
    void sinaLogin() {
        showTipsDialogs("提示","正在转入第三方平台，请稍候");
        typeLogin = 3;
        Platform sina = ShareSDK.getPlatform(SinaWeibo.NAME);
        authorize(sina);
    }

    /**
     * Runs on the handler's thread for messages posted by the ShareSDK callbacks. It turns cancel
     * and error into toasts, and turns completion into a server oauth2 login.
     */
    @Override
    public boolean handleMessage(Message msg) {
        String type = "";
        switch(msg.what) {
            case MSG_AUTH_CANCEL:
                Toast.makeText(mContext, R.string.auth_cancel, Toast.LENGTH_SHORT).show();
                break;
            case MSG_AUTH_ERROR:
                Toast.makeText(mContext, R.string.auth_error, Toast.LENGTH_SHORT).show();
                break;
            case MSG_AUTH_COMPLETE:
                Toast.makeText(mContext, R.string.auth_complete, Toast.LENGTH_SHORT).show();
                // The payload is the two-element array built in onComplete: the platform name,
                // then the profile map.
                Object []objs = (Object[]) msg.obj;
                String platform = (String) objs[0];
                HashMap<String, Object> res = (HashMap<String, Object>) objs[1];

                // WeChat and QQ profiles are keyed by "openid", and Weibo by "id", which is
                // converted with toString(). If typeLogin matches none of these, type stays "" and
                // the previously stored oauth2_id is sent.
                if (typeLogin == 2){
                    application.oauth2_id = (String) res.get("openid");
                    type = "weixin";
                }else if(typeLogin == 1){
                    application.oauth2_id = (String) res.get("openid");
                    type = "qq";
                }else if(typeLogin == 3){
                    application.oauth2_id = res.get("id").toString();
                    type = "weibo";
                }
                ((LoginPresenter) presenter).oauth2Login(application.oauth2_id,type);
                break;
        }
        // Returning false lets Handler's own handleMessage run after this one as well.
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // QQ's login UI returns through this activity result, so the data is handed to the Tencent
        // SDK, which reports to the listener below.
        Tencent.onActivityResultData(requestCode, resultCode, data, new IUiListener() {
            @Override
            public void onComplete(Object o) {
                MLog.e("qq登陆返回");
                Toast.makeText(mContext, R.string.auth_complete, Toast.LENGTH_SHORT).show();

                QQLoginData qqData= JSON.parseObject(o.toString(),QQLoginData.class);
                if (qqData!=null && qqData.getOpenid()!=null){
                    // Unlike the listener in qqLogin, this path stores the openid on the
                    // application before calling the presenter.
                    application.oauth2_id = qqData.getOpenid();
                    String type = "qq";
                    ((LoginPresenter) presenter).oauth2Login(application.oauth2_id,type);
                }else {
                    showBuider("绑定QQ失败！请重试~");
                }
            }

            @Override
            public void onError(UiError uiError) {
                MLog.e(uiError.toString());
            }

            @Override
            public void onCancel() {
                MLog.e("");
            }
        });

    }

    @OnClick(R.id.pwd_forget_btn)
    void findPwd() {
        activityUtil.jumpTo(FindPSWActivity.class);
    }

    @OnClick(R.id.iv_go_back)
    void goback() {
        activityUtil.jumpBackTo(MainActivity.class);
        finish();
    }

    @Override
    public void onReceived(String message) {
        MLog.d("验证码--------------->收到短信");
        // The code is the text between the two markers. For example, "您的验证码是123456。如非本人操作" gives
        // start 0 and end 12, and the substring from 6 to 12 is "123456".
        int start = message.indexOf("您的验证码是");
        int end = message.indexOf("。如非本人操作");
        // 短信不含验证码格式时忽略
        if (start < 0 || end < start + 6) {
            return;
        }
        // The guard above ensures end is at least start+6, so this substring never has a negative
        // range. Two adjacent markers produce an empty code.
        String code = message.substring( start+6 , end );
        if(!TextUtils.isEmpty(code)){
        }
    }

    /**
     * ShareSDK callback. Only the user-info action requested by showUser is forwarded, as the
     * array layout that handleMessage unpacks.
     */
    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
        if (action == Platform.ACTION_USER_INFOR) {
            Message msg = new Message();
            msg.what = MSG_AUTH_COMPLETE;
            msg.obj = new Object[] {platform.getName(), res};
            handler.sendMessage(msg);
        }
    }

    @Override
    public void onError(Platform platform, int action, Throwable t) {
        if (action == Platform.ACTION_USER_INFOR) {
            handler.sendEmptyMessage(MSG_AUTH_ERROR);
        }
        // The stack trace is printed for every action, while only user-info failures produce a
        // toast.
        t.printStackTrace();
    }

    /**
     * Cancellations of other actions are ignored, so only the user-info cancel reaches
     * handleMessage.
     */
    @Override
    public void onCancel(Platform platform, int action) {
        if (action == Platform.ACTION_USER_INFOR) {
            handler.sendEmptyMessage(MSG_AUTH_CANCEL);
        }
    }
}
