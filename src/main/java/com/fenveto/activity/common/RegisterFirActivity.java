/*
 * Runs the phone-number registration screen: the user types a phone number, requests an SMS code,
 * enters it or has it filled from an incoming SMS, accepts the terms checkbox and submits. Text
 * and checkbox listeners recompute three flags and pass them to clickChange, which enables the
 * submit button only when all three hold. getCode asks RegisterPresenter for a code and starts a
 * 60-second MyCount countdown that locks the resend button. register validates the input locally,
 * compares the typed code with the one the presenter returned, checks storage permission, then
 * calls the presenter. Presenter callbacks reset the countdown and inputs on failure and open
 * MainActivity on success.
 */
package com.fenveto.activity.common;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenveto.R;
import com.fenveto.activity.BaseActivity;
import com.fenveto.activity.MainActivity;
import com.fenveto.presenter.RegisterPresenter;
import com.fenveto.reciver.SMSBroadcastReceiver;
import com.fenveto.utils.MLog;
import com.fenveto.utils.SharedPreferencesUtils;
import com.fenveto.utils.ToastUtils;

/**
 * Implements SMSBroadcastReceiver.MessageListener so onReceived can fill in the code field; the
 * listener is registered only between onResume and onPause.
 */
public class RegisterFirActivity extends BaseActivity implements SMSBroadcastReceiver.MessageListener {
    @Bind(R.id.iv_go_back)
    ImageView ivGoBack;
    @Bind(R.id.btn_go_back)
    TextView btnGoBack;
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
    @Bind(R.id.iv_login_code)
    ImageView ivLoginCode;
    @Bind(R.id.bt_register_confirmcode)
    TextView btRegisterConfirmcode;
    @Bind(R.id.et_register_confrimcode)
    EditText etRegisterConfrimcode;
    @Bind(R.id.rl_login_phone_pwd_yanzhengma)
    RelativeLayout rlLoginPhonePwdYanzhengma;
    @Bind(R.id.cb_login_txt)
    CheckBox cbLoginTxt;
    @Bind(R.id.tv_register_tip)
    TextView tvRegisterTip;
    @Bind(R.id.tv_member_agree)
    TextView tvMemberAgree;
    @Bind(R.id.rl_login_txt)
    RelativeLayout rlLoginTxt;
    @Bind(R.id.login_btn)
    Button loginBtn;
    @Bind(R.id.divider_center)
    View dividerCenter;
    @Bind(R.id.tv_member_tips)
    TextView tvMemberTips;
    @Bind(R.id.rl_login_register)
    RelativeLayout rlLoginRegister;
    /**
     * Created in initData on the first onResume (60000 ms total, 1000 ms ticks) and reused after
     * that; getCode and the failure callbacks assume it already exists.
     */
    private MyCount myTimeCount;
    /**
     * Last code returned by the presenter, or null before any request succeeds and after one
     * fails; register refuses to submit while it is null.
     */
    private String verificationCode;
    /**
     * The three flags feed clickChange: phone field non-empty, terms box checked, code field
     * non-empty. isChecked starts true to match initData checking the box.
     */
    private boolean isOnClickPhone = false;
    private boolean isChecked = true;
    private boolean isCode = false;
    private static final int REQUEST_EXTERNAL_STORAGE = 1;//请求状态码
    /**
     * Both storage permissions are requested together, though only the write permission is checked
     * before and after the request.
     */
    private static String[] PERMISSIONS_STORAGE = {"android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The presenter is assigned before super.onCreate so the field is already set while the
        // base class's onCreate runs.
        presenter = new RegisterPresenter();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_fir);
        ButterKnife.bind(this);
        loginPhonenumber.setText("");
        ((RegisterPresenter) presenter).init(new RegisterPresenter.RegisterView() {
            @Override
            public void onRegisterFirSuccess() {
                // Clearing the stored RegisterCode keeps a later registration from picking up this
                // code in register's stored-code lookup.
                SharedPreferencesUtils.putString(application, "RegisterCode", "");
                loginPhonenumber.setEnabled(true);
                dismissTipsDialogs();
                ToastUtils.show(mContext, "注册成功，请尽快在个人信息页面完善资料！");
                activityUtil.jumpTo(MainActivity.class);
                finish();
            }

            @Override
            public void onRegisterFirFailed(String msg) {
                dismissTipsDialogs();
                loginPhonenumber.setEnabled(true);
                ToastUtils.show(mContext, msg);
                // Cancelling the countdown and calling changetofalse frees the resend button right
                // away instead of waiting out the 60 seconds.
                myTimeCount.cancel();
                changetofalse();
            }

            @Override
            public void onVeriCodeSuccess(String reponse) {
                verificationCode = reponse;
                // The code is kept both in the field and in SharedPreferences under RegisterCode;
                // register prefers the stored copy when it is non-empty.
                SharedPreferencesUtils.putString(application, "RegisterCode", reponse);
            }

            @Override
            public void onVeriCodeFailed(String msg) {
                // With the code nulled, register rejects submission until a new code request
                // succeeds.
                verificationCode = null;
                loginPhonenumber.setEnabled(true);
                showBuider(msg);
                myTimeCount.cancel();
                changetofalse();
            }
        }, application);
        loginPhonenumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Formats the number as 3-4-4 groups separated by spaces. Typing a fourth digit
                // turns 1381 into 138 1, and a ninth character turns 138 12345 into 138 1234 5.
                // setText re-enters this watcher, but the rewritten text already has its spaces at
                // indexes 3 and 8, so the second pass changes nothing.
                if (!TextUtils.isEmpty(s.toString())) {
                    isOnClickPhone = true;
                    // Lengths 4 to 7 can need only the first space; if index 3 is not a space, the
                    // digits are split again after the third.
                    if (s.toString().length() > 3 && s.toString().length() < 8) {
                        if (!s.toString().substring(3, 4).equals(" ")) {
                            String str = s.toString().replaceAll(" ", "");
                            if (str.length() > 3 && str.length() < 7) {
                                loginPhonenumber.setText(str.subSequence(0, 3) + " " + str.substring(3));
                                // Moves the cursor to the end of the rewritten text so typing
                                // continues after the last digit.
                                loginPhonenumber.setSelection(loginPhonenumber.getText().toString().length());
                            }
                        }
                    } else if (s.toString().length() > 8) {
                        if (!s.toString().substring(8, 9).equals(" ")) {
                            String str = s.toString().replaceAll(" ", "");
                            if (str.length() > 7 && str.length() < 11) {
                                loginPhonenumber.setText(str.subSequence(0, 3) + " " + str.substring(3, 7) + " " + str.substring(7));
                                loginPhonenumber.setSelection(loginPhonenumber.getText().toString().length());
                            }
                        } else {
                            // Grouped text with more than 11 digits, such as 138 1234 56789 (12
                            // digits), is cut back to 138 1234 5678.
                            String str = s.toString().replaceAll(" ", "");
                            if (str.length() > 11) {
                                loginPhonenumber.setText(str.subSequence(0, 3) + " " + str.substring(3, 7) + " " + str.substring(7, 11));
                                loginPhonenumber.setSelection(loginPhonenumber.getText().toString().length());
                            }
                        }
                    }
                } else {
                    isOnClickPhone = false;
                }
                clickChange(isOnClickPhone, isChecked, isCode);
            }
        });
        cbLoginTxt.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isCheck) {
                isChecked = isCheck;
                clickChange(isOnClickPhone, isChecked, isCode);
            }
        });
        etRegisterConfrimcode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    isCode = true;
                } else {
                    isCode = false;
                }
                clickChange(isOnClickPhone, isChecked, isCode);
            }
        });
    }

    /**
     * loginBtn becomes clickable only when all three flags are true, and its background and text
     * colour are switched to match. The password field is disabled on every call, whatever the
     * flags are.
     */
    private void clickChange(boolean isOnClickPhone, boolean isChecked,boolean isCode) {
        loginPsd.setClickable(false);
        loginPsd.setEnabled(false);
        loginBtn.setClickable(isOnClickPhone&&isChecked&&isCode);
        if (loginBtn.isClickable()) {
            loginBtn.setBackgroundResource(R.drawable.btn_backgroud_order_pass_blue);
            loginBtn.setTextColor(Color.WHITE);
        } else {
            loginBtn.setBackgroundResource(R.drawable.corners_bg_gray);
            loginBtn.setTextColor(0xffadadad);
        }

    }

    /**
     * Runs on each onResume, so the terms box is checked again whenever the screen returns to the
     * foreground; the null check keeps a single timer across resumes.
     */
    private void initData() {
        cbLoginTxt.setChecked(true);
        if (!TextUtils.isEmpty(SharedPreferencesUtils.getString(mContext, "PHONE"))) {
            SharedPreferencesUtils.getString(mContext, "PHONE");
        }
        if (myTimeCount == null) {
            myTimeCount = new MyCount(60000, 1000);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because registration happens here and removal in onPause, SMS codes are filled in only
        // while this screen is in the foreground.
        SMSBroadcastReceiver.setOnReceivedMessageListener(this);
        initData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        SMSBroadcastReceiver.removeOnReceivedMessageListener();
    }

    @Override
    protected void onDestroy() {
        if (myTimeCount != null) {
            myTimeCount.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Reruns register from the start, repeating every check, only if the write permission is
        // now granted; a denial leaves the form as it was with no message.
        if (requestCode == REQUEST_EXTERNAL_STORAGE
                && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            register();
        }
    }

    @OnClick(R.id.login_btn)
    void register() {
        // Removing the display spaces turns 138 1234 5678 into 13812345678. That matches the
        // pattern: 1, then a digit from 3 to 9, then nine more digits, 11 digits in total.
        String phoneNumber = loginPhonenumber.getText().toString().replaceAll(" ", "").trim();
        if (phoneNumber.trim().equals("") || phoneNumber == null || !phoneNumber.matches("1[3-9][0-9]{9}")) {
            loginPhonenumber.setError("请输入正确的手机号");
            return;
        }
        String mcode = etRegisterConfrimcode.getText().toString().trim();
        if (TextUtils.isEmpty(mcode)) {
            etRegisterConfrimcode.setError("请输入收到的验证码");
            return;
        }
        // This check comes before the stored-code lookup, so a code saved in preferences is used
        // only after this screen's own request has succeeded.
        if (verificationCode == null) {
            ToastUtils.show(mContext, "请确认是否收到信息");
            return;
        }
        if (!TextUtils.isEmpty(SharedPreferencesUtils.getString(application, "RegisterCode"))) {
            verificationCode = SharedPreferencesUtils.getString(application, "RegisterCode");
        }
        if (!verificationCode.equals(mcode)) {
            etRegisterConfrimcode.setError("请输入正确的验证码");
            return;
        }
        // Registration is gated on storage write permission; when it is missing, the outcome
        // returns through onRequestPermissionsResult.
        int permission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permission != PackageManager.PERMISSION_GRANTED) {//无权限
            ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, RegisterFirActivity.REQUEST_EXTERNAL_STORAGE);
        } else {
            showTipsDialogs("会员注册中", "请稍等...");
            ((RegisterPresenter) presenter).register(phoneNumber);
        }
    }

    @OnClick(R.id.rl_login_register)
    void pageChange() {
        activityUtil.jumpBackTo(LoginActivity.class);
        finish();
    }

    @OnClick(R.id.tv_member_agree)
    void lookTxt() {
        activityUtil.jumpTo(TermServiceActivity.class);
    }

    @OnClick({R.id.iv_go_back, R.id.btn_go_back})
    void goback() {
        finish();
    }

    @OnClick(R.id.bt_register_confirmcode)
    void getCode() {
        // Uses the same strip-and-match phone check as register.
        final String mphone = loginPhonenumber.getText().toString().replaceAll(" ", "").trim();
        if (mphone.trim().equals("") || mphone == null || !mphone.matches("1[3-9][0-9]{9}")) {
            loginPhonenumber.setError("请输入正确的手机号");
            return;
        }
        ((RegisterPresenter) presenter).getCode(mphone);
        // The countdown and the locked phone field keep the number fixed while a code is
        // outstanding; changetofalse and the failure callbacks unlock it.
        myTimeCount.start();
        loginPhonenumber.setEnabled(false);
    }

    @Override
    public void onReceived(String message) {
        MLog.d("验证码--------------->" + message.length());
        // Takes the text between the two fixed markers in the SMS; the +6 skips past the first
        // marker, which is six characters long.
        final String code = message.substring(message.indexOf("您的验证码是") + 6, message.indexOf("。如非本人操作"));
        MLog.d("code--------------->" + code.length());
        if (!TextUtils.isEmpty(code)) {
            etRegisterConfrimcode.setText(code);
        }
    }

    private void changetofalse() {
        // Posted through runOnUiThread so the presenter callbacks and the timer can both call it.
        // It restores the resend button's label, enables it and unlocks the phone field.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                btRegisterConfirmcode.setText("获取验证码");
                btRegisterConfirmcode.setEnabled(true);
                loginPhonenumber.setEnabled(true);
            }
        });
    }

    /**
     * Drives the resend countdown. The button is disabled on each tick rather than in getCode, so
     * it stays enabled until the first tick arrives.
     */
    class MyCount extends CountDownTimer {
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            changetofalse();
        }

        @Override
        public void onTick(final long millisUntilFinished) {
            btRegisterConfirmcode.setEnabled(false);
            // Shows the whole seconds left, rounded down: 59400 ms shows 59.
            btRegisterConfirmcode.setText(millisUntilFinished / 1000 + "秒后重新获取");
        }
    }
}
