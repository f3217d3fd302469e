/*
 * Runs password recovery on one screen by switching four layouts: phone entry, code entry, new
 * password, and success. The step field decides what the next button does, and presenter callbacks
 * move the screen forward or show errors. The SMS code is checked locally against the value the
 * presenter returned, which is also kept in shared preferences under "RegisterCode". Codes
 * arriving by SMS, through the receiver listener or an EventBus CodeEvent, are copied into the
 * code field. A 60 second countdown keeps the resend button disabled between requests.
 */
package com.fenveto.activity.common;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenveto.R;
import com.fenveto.activity.BaseActivity;
import com.fenveto.event.CodeEvent;
import com.fenveto.presenter.common.FindPSWPresenter;
import com.fenveto.reciver.SMSBroadcastReceiver;
import com.fenveto.utils.SharedPreferencesUtils;
import com.fenveto.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FindPSWActivity extends BaseActivity implements SMSBroadcastReceiver.MessageListener {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_go_back_too)
    TextView tvGoBackToo;
    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_go_next)
    TextView tvGoNext;
    @Bind(R.id.tv_go_save)
    TextView tvGoSave;
    @Bind(R.id.rl_goods_pay_money)
    RelativeLayout rlGoodsPayMoney;
    @Bind(R.id.findpsw_phone)
    EditText findpswPhone;
    @Bind(R.id.findpsw_btn_getcode)
    TextView findpswBtnGetcode;
    @Bind(R.id.findpsw_et_confirmcode)
    EditText findpswEtConfirmcode;
    @Bind(R.id.rl_get_code)
    RelativeLayout rlGetCode;
    @Bind(R.id.findpsw_et_psw)
    EditText findpswEtPsw;
    @Bind(R.id.findpsw_et_psw2)
    EditText findpswEtPsw2;
    @Bind(R.id.ll_all_edit_pwd)
    LinearLayout llAllEditPwd;
    @Bind(R.id.tv_login_again)
    TextView tvLoginAgain;
    @Bind(R.id.rl_change_ok)
    RelativeLayout rlChangeOk;
    /**
     * 1 means the phone number has not been accepted yet and 2 means a code was requested; no
     * other value is ever set.
     */
    private int step = 1;
    /**
     * verificationCode is filled by the presenter's getCode callback or a CodeEvent, and in step 2
     * it is replaced by the stored preference when that is non-empty.
     */
    private String verificationCode, mPwd, mPhone;

    private MyCount myCountTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        presenter = new FindPSWPresenter();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_findpsd);
        ButterKnife.bind(this);
        mProgressDialog = new ProgressDialog(this);
        initData();
        // Registered here and again in onResume, because onPause removes the listener.
        SMSBroadcastReceiver.setOnReceivedMessageListener(this);
        EventBus.getDefault().register(this);
        ((FindPSWPresenter) presenter).init(new FindPSWPresenter.FindPSWView() {
            @Override
            public void onFindPSWSuccessResponse(String result) {
                dismissTipsDialogs();
                ToastUtils.show(mContext, "密码修改成功");
                // Clearing the stored code keeps a later recovery from comparing against this one,
                // since step 2 only uses the preference when it is non-empty.
                SharedPreferencesUtils.putString(application, "RegisterCode", "");
                changePwd();
            }

            @Override
            public void onFindPSWFailResponse(String msg) {
                dismissTipsDialogs();
                ToastUtils.show(mContext, msg);
                activityUtil.jumpTo(LoginActivity.class);
            }

            @Override
            public void getCode(String code) {
                verificationCode = code;
                getVerRefreView();
                // The code is also stored so the step 2 check reads it from preferences in place
                // of the field.
                SharedPreferencesUtils.putString(application, "RegisterCode", code);
            }

            @Override
            public void getCodeFial(String code) {
                // While the phone field is still visible the code layout was never shown, so step
                // goes back to 1 and the next tap validates the number again; a failed resend from
                // the code layout keeps step at 2.
                if (findpswPhone.getVisibility() == View.VISIBLE) {
                    step = 1;
                }
                // Stopping the timer and resetting the button allows an immediate retry.
                myCountTime.cancel();
                changetofalse();
                showBuider(code);
            }
        }, application);
    }

    private void initData() {
        // 60000 ms total with 1000 ms ticks gives roughly one label update per second for a
        // minute.
        myCountTime = new MyCount(60000, 1000);
        tvTitle.setText("找回密码");
        findpswPhone.setVisibility(View.VISIBLE);
        rlBack.setVisibility(View.VISIBLE);
        tvGoSave.setVisibility(View.GONE);
        tvGoNext.setVisibility(View.VISIBLE);

        rlGetCode.setVisibility(View.GONE);
        llAllEditPwd.setVisibility(View.GONE);
        rlChangeOk.setVisibility(View.GONE);
    }

    /**
     * 已经获得了验证码的界面的布局
     */
    private void getVerRefreView() {
        tvTitle.setText("短信验证");
        // Hiding the phone field is what getCodeFial checks to tell whether the code layout has
        // been reached.
        findpswPhone.setVisibility(View.GONE);
        rlBack.setVisibility(View.VISIBLE);
        tvGoSave.setVisibility(View.GONE);
        tvGoNext.setVisibility(View.VISIBLE);

        rlGetCode.setVisibility(View.VISIBLE);
        llAllEditPwd.setVisibility(View.GONE);
        rlChangeOk.setVisibility(View.GONE);
    }

    /**
     * 确认验证码后的界面的布局
     */
    private void confirmVerRefreView() {
        tvTitle.setText("重置密码");
        findpswPhone.setVisibility(View.GONE);
        rlBack.setVisibility(View.VISIBLE);
        tvGoSave.setVisibility(View.VISIBLE);
        tvGoNext.setVisibility(View.GONE);

        rlGetCode.setVisibility(View.GONE);
        llAllEditPwd.setVisibility(View.VISIBLE);
        rlChangeOk.setVisibility(View.GONE);
    }


    /**
     * 已经确认了密码的界面的布局
     */
    private void changePwd() {
        tvTitle.setText("找回密码");
        findpswPhone.setVisibility(View.GONE);
        // Back is hidden here, so the login-again view is the only way on.
        rlBack.setVisibility(View.GONE);
        tvGoSave.setVisibility(View.GONE);
        tvGoNext.setVisibility(View.GONE);

        rlGetCode.setVisibility(View.GONE);
        llAllEditPwd.setVisibility(View.GONE);
        rlChangeOk.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        SMSBroadcastReceiver.setOnReceivedMessageListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        SMSBroadcastReceiver.removeOnReceivedMessageListener();
    }

    @OnClick(R.id.tv_login_again)
    void loginAgain() {
        activityUtil.jumpTo(LoginActivity.class);
    }

    @OnClick(R.id.tv_go_next)
    void findPwd() {
        if (step == 1) {
            mPhone = findpswPhone.getText().toString().trim();
            // The number must be 11 digits: a 1, then 3 to 9, then nine more; "13812345678" passes
            // and "12812345678" fails.
            if (!(!mPhone.trim().equals("") && mPhone != null
                    && mPhone.matches("1[3-9][0-9]{9}"))) {
                ToastUtils.show(this, "请输入正确的手机号");
                return;
            }
            // Step advances before the request answers; getCodeFial puts it back to 1 if the
            // request fails while the phone field is still shown.
            step = 2;
            ((FindPSWPresenter) presenter).getCode(mPhone);
            myCountTime.start();
        } else if (step == 2) {
            String confirmcode = findpswEtConfirmcode.getText().toString().trim();
            if (TextUtils.isEmpty(confirmcode)) {
                showBuider("请输入验证码");
            } else {
                if (!TextUtils.isEmpty(SharedPreferencesUtils.getString(application, "RegisterCode"))) {
                    verificationCode = SharedPreferencesUtils.getString(application, "RegisterCode");
                }
                // A match only stops the countdown and shows the password layout; the code is
                // never sent to the server here.
                if (confirmcode.equals(verificationCode)) {
                    myCountTime.cancel();
                    confirmVerRefreView();
                } else {
                    showBuider("请输入正确的验证码");
                }
            }
        }
    }

    @OnClick(R.id.findpsw_btn_getcode)
    void getCode() {
        ((FindPSWPresenter) presenter).getCode(mPhone);
        myCountTime.start();
    }

    @OnClick(R.id.tv_go_save)
    void findOver() {
        mPwd = findpswEtPsw.getText().toString().trim();
        String mPwd2 = findpswEtPsw2.getText().toString().trim();

        // Both fields must be non-empty and equal before the request is sent; otherwise a dialog
        // explains which rule failed.
        if (TextUtils.isEmpty(mPwd) || TextUtils.isEmpty(mPwd2)) {
            showBuider("密码或确认密码不能为空");
        } else {
            if (!mPwd.equals(mPwd2)) {
                showBuider("两次输入的密码不一致");
            } else {
                showTipsDialogs("提示", "正在确认修改密码");
                ((FindPSWPresenter) presenter).findPwd(mPhone, mPwd);
            }
        }
    }

    @OnClick(R.id.rl_back)
    void back() {
        finish();
    }



    /**
     * Countdown that drives the resend button: each tick disables it and shows the seconds left,
     * e.g. 45000 ms remaining gives "45秒后重新获取", and when it finishes it restores the button
     * through changetofalse.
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
        public void onTick(long millisUntilFinished) {
            findpswBtnGetcode.setEnabled(false);
            findpswBtnGetcode.setText(millisUntilFinished / 1000 + "秒后重新获取");
        }
    }

    private void changetofalse() {
        // runOnUiThread lets presenter callbacks and the timer call this from any thread; on the
        // UI thread it runs at once.
        this.runOnUiThread(new Runnable() {
            public void run() {
                findpswBtnGetcode.setText("获取验证码");
                findpswBtnGetcode.setEnabled(true);
            }
        });

    }

    private void changetotrue() {
        this.runOnUiThread(new Runnable() {
            public void run() {
                findpswBtnGetcode.setEnabled(false);
            }
        });
    }

    private void changeButtonTime(final int sec) {
        this.runOnUiThread(new Runnable() {
            public void run() {
                findpswBtnGetcode.setText(sec + "秒后重新获取");
            }
        });
    }

    @Subscribe
    public void onEventMainThread(CodeEvent event) {
        String messageBody = event.getCode();
        // The start marker is 6 characters long, so adding 6 begins right after it; the message
        // must contain both markers, with the end marker after the start one.
        String code = messageBody.substring(messageBody.indexOf("您的验证码是") + 6,
                messageBody.indexOf("。如非本人操作"));
        if (!TextUtils.isEmpty(code)) {
            // Unlike onReceived, this path also updates verificationCode, though a non-empty
            // stored preference still takes priority in step 2.
            verificationCode = code;
            findpswEtConfirmcode.setText(code);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so no events reach a destroyed activity.
        EventBus.getDefault().unregister(this);
        myCountTime.cancel();
        step = 1;
    }

    @Override
    public void onReceived(String messageBody) {
        // Same extraction as onEventMainThread, but only the input field is filled;
        // verificationCode is left unchanged.
        String code = messageBody.substring(messageBody.indexOf("您的验证码是") + 6,
                messageBody.indexOf("。如非本人操作"));
        if (!TextUtils.isEmpty(code)) {
            findpswEtConfirmcode.setText(code);
        }
    }
}
