/*
 * Runs a phone-binding flow for a third-party-login account in three steps tracked by isCode and
 * isBond: enter a phone number, enter the SMS code, then see a bound confirmation. next()
 * validates each step and calls the presenter. The presenter's RegisterPhoneView callbacks flip
 * those flags and swap which layout blocks are visible. A 60-second MyCount timer locks the
 * get-code button between requests. An SMS listener, registered while the activity is in the
 * foreground, can fill the code field automatically.
 */
package com.fenveto.activity.common;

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
import com.fenveto.activity.leftMenu.MemberInfoActivity;
import com.fenveto.presenter.common.RegisterPhonePresenter;
import com.fenveto.reciver.SMSBroadcastReceiver;
import com.fenveto.utils.MLog;
import com.fenveto.utils.ToastUtils;

public class RegisterPhoneActivity extends BaseActivity implements SMSBroadcastReceiver.MessageListener {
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
    @Bind(R.id.rl_goods_pay_money)
    RelativeLayout rlGoodsPayMoney;
    @Bind(R.id.et_bond_phone)
    EditText etBondPhone;
    @Bind(R.id.ll_get_code_phone)
    LinearLayout llGetCodePhone;
    @Bind(R.id.findpsw_btn_getcode)
    TextView findpswBtnGetcode;
    @Bind(R.id.et_confirmcode_bond)
    EditText etConfirmcodeBond;
    @Bind(R.id.rl_get_code)
    RelativeLayout rlGetCode;
    @Bind(R.id.tv_bond_type)
    TextView tvBondType;
    @Bind(R.id.rl_bond_ok)
    RelativeLayout rlBondOk;
    @Bind(R.id.tv_bond_phone_hide)
    TextView tvBondPhoneHide;
    private RegisterPhonePresenter.RegisterPhoneView view;
    /**
     * isCode becomes true once a code request succeeds, which puts the screen in the code step;
     * isBond becomes true only after binding succeeds. back() and next() both branch on this pair.
     */
    private boolean isCode = false, isBond = false;
    /**
     * phone holds the trimmed number that passed validation in next() and is reused by getCode and
     * bondPhone; verificationCode is the code handed to getCodeSuc, which is compared locally with
     * what the user types.
     */
    private String phone = null, verificationCode = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        presenter = new RegisterPhonePresenter();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_phone);
        ButterKnife.bind(this);
        SMSBroadcastReceiver.setOnReceivedMessageListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (view == null) {
            // Built only once per instance, then passed to presenter.init on every onStart, so the
            // presenter always receives the same callback object.
            view = new RegisterPhonePresenter.RegisterPhoneView() {
                @Override
                public void getCodeSuc(String code) {
                    isCode = true;
                    verificationCode = code;
                }

                @Override
                public void getCodeFail(String code) {
                    // Clearing verificationCode makes next() show the toast instead of comparing
                    // codes; cancelling the timer and restoring the button lets the user request
                    // again right away.
                    isCode = false;
                    verificationCode = null;
                    myTimeCount.cancel();
                    changetofalse();
                }

                //校验成功
                @Override
                public void onVerifyPhoneSuc() {
                    // Switches to the code step, immediately requests the first code for the
                    // verified number and starts the countdown.
                    dismissTipsDialogs();
                    etBondPhone.setVisibility(View.GONE);
                    rlGetCode.setVisibility(View.VISIBLE);
                    tvGoBackToo.setText("手机号码");
                    tvTitle.setText("短信验证");
                    // The regex in next() guarantees 11 digits, so for example 13812345678 is
                    // shown as 138****5678.
                    tvBondPhoneHide.setText(phone.substring(0,3)+"****"+phone.substring(7));
                    ((RegisterPhonePresenter) presenter).getCode(phone);
                    myTimeCount.start();
                }

                //校验失败
                @Override
                public void onVerifyPhoneFail(String msg) {
                    dismissTipsDialogs();
                    showBuider(msg);
                }

                //绑定动作
                @Override
                public void onBondPhoneSuc() {
                    // Hides both back controls, so the way out is next(), which with isBond true
                    // jumps back to MemberInfoActivity.
                    isBond=true;
                    etBondPhone.setVisibility(View.GONE);
                    rlGetCode.setVisibility(View.GONE);
                    rlBondOk.setVisibility(View.VISIBLE);
                    tvGoBackToo.setVisibility(View.GONE);
                    ivBack.setVisibility(View.GONE);
                    tvGoBackToo.setText("手机号码");
                    tvTitle.setText("会员认证");
                }

                @Override
                public void onBondPhoneFail(String msg) {
                    isBond=false;
                    showBuider(msg);
                }
            };
        }
        ((RegisterPhonePresenter) presenter).init(view, application);
        // Runs on first start and whenever back() clears isCode, restoring the phone-entry layout;
        // while a code step is active the current layout is kept.
        if (!isCode) {
            etBondPhone.setVisibility(View.VISIBLE);
            rlGetCode.setVisibility(View.GONE);
            tvGoBackToo.setText("个人信息");
            tvTitle.setText("绑定手机号");
        }
        // Any other typeLogin value leaves the label as it is in the layout.
        if("qq".equals(application.typeLogin)){
            tvBondType.setText("QQ");
        }else if("weixin".equals(application.typeLogin)){
            tvBondType.setText("微信");
        }else if("weibo".equals(application.typeLogin)){
            tvBondType.setText("微博");
        }
        // A 60 000 ms countdown with 1 000 ms ticks, created lazily, so getCode() and
        // onVerifyPhoneSuc depend on onStart having run first.
        if (myTimeCount == null) {
            myTimeCount = new MyCount(60 * 1000, 1 * 1000);
        }
    }

    /**
     * In the code step (isCode true, not yet bound), this clears isCode and reruns onStart to
     * return to phone entry instead of leaving; in every other state it finishes the activity.
     */
    @OnClick({R.id.tv_go_back_too, R.id.iv_back})
    void back() {
        if (isCode && !isBond) {
            isCode = false;
            onStart();
        } else {
            finish();
        }

    }

    /**
     * Branches on the step. With neither flag set it validates the number and asks the presenter
     * to verify it. In the code step it checks the typed code before binding. After binding it
     * returns to MemberInfoActivity.
     */
    @OnClick(R.id.tv_go_next)
    void next() {
        if (!isCode && !isBond) {
            phone = etBondPhone.getText().toString().trim();
            // The pattern accepts exactly 11 digits where the first is 1 and the second is 3–9;
            // for example 13812345678 passes, while 12812345678 or a 10-digit entry gets the field
            // error.
            if (phone.trim().equals("") || phone == null || !phone.matches("1[3-9][0-9]{9}")) {
                etBondPhone.setError("请输入正确的手机号");
            } else {
                showTipsDialogs("提示", "正在校验您的手机号码");
                ((RegisterPhonePresenter) presenter).verifyPhone(phone,application.oauth2_id,application.typeLogin);
            }
        } else if(isCode && !isBond) {
            // The check is local, so bondPhone is called only when the typed code equals the one
            // delivered to getCodeSuc.
            String code = etConfirmcodeBond.getText().toString().trim();
            if (TextUtils.isEmpty(code)) {
                etConfirmcodeBond.setError("请输入收到的验证码");
            } else if(verificationCode==null){
                ToastUtils.show(mContext,"请确认是否收到信息");
            }else if(!verificationCode.equals(code)){
                etConfirmcodeBond.setError("请输入正确的验证码");
            }else{
                ((RegisterPhonePresenter)presenter).bondPhone(phone,application.oauth2_id,application.typeLogin);
            }

        }else{
            activityUtil.jumpBackTo(MemberInfoActivity.class);
            finish();
        }
    }

    /**
     * Requests a code for the phone saved by next() and restarts the 60-second lockout.
     */
    @OnClick(R.id.findpsw_btn_getcode)
    void getCode() {
        ((RegisterPhonePresenter) presenter).getCode(phone);
        myTimeCount.start();
    }

    /**
     * onTick disables the button and shows the whole seconds left, so 42 300 ms remaining displays
     * 42; onFinish re-enables the button through changetofalse.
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

    /**
     * Takes the text between the end of the six-character leading marker and the fixed trailing
     * phrase, and fills it into the code field when it is non-empty.
     */
    @Override
    public void onReceived(String message) {
        MLog.d("验证码--------------->"+message);
        String code= message.substring(message.indexOf("您的验证码是")+6,message.indexOf("。如非本人操作"));
        MLog.d("code--------------->"+code);
        if(!TextUtils.isEmpty(code)){
            etConfirmcodeBond.setText(code);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered again through the static setter on each resume because onPause removes it, so
        // incoming SMS are handled only while the activity is in the foreground.
        SMSBroadcastReceiver.setOnReceivedMessageListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        SMSBroadcastReceiver.removeOnReceivedMessageListener();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so its ticks no longer update the button after the activity is gone.
        if (myTimeCount != null) {
            myTimeCount.cancel();
        }
        super.onDestroy();
    }

    private void changetofalse() {
        // runOnUiThread runs the update at once on the main thread and posts it there otherwise;
        // it is called from the timer's onFinish and from the getCodeFail callback.
        runOnUiThread(new Runnable() {//发送到主线程更新UI

            @Override
            public void run() {
                findpswBtnGetcode.setText("获取验证码");
                findpswBtnGetcode.setEnabled(true);
            }
        });
    }

    /**
     * Null until the first onStart, then cancelled by getCodeFail and onDestroy.
     */
    private MyCount myTimeCount;
}
