/*
 * Shows the balance top-up screen: the user enters an amount, chooses one of four payment methods
 * and submits, and the request goes through RechargeBalancePresenter. The presenter's callbacks
 * either hand the returned request data to the pay utilities or start a prepay task. They can also
 * switch the screen from the entry panel to a result panel or show an error dialog. The same
 * switch to the result panel also happens on a pay-result broadcast and in onStart when the
 * application's isPayBanlanceOk flag is set. payMode, money and req are shared between the click
 * handlers, the payment sheet and those callbacks.
 */
package com.fenveto.activity.money;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.fenveto.R;
import com.fenveto.activity.BaseActivity;
import com.fenveto.activity.common.LoginActivity;
import com.fenveto.activity.leftMenu.MyWalletActivity;
import com.fenveto.callback.bean.data.ReadyRechargeData;
import com.fenveto.callback.bean.data.WeixinPayData;
import com.fenveto.presenter.money.RechargeBalancePresenter;
import com.fenveto.utils.AliPayUtils;
import com.fenveto.utils.AnimUtils;
import com.fenveto.utils.GetPrepayIdTask;
import com.fenveto.utils.MLog;
import com.fenveto.utils.TVUtils;
import com.fenveto.utils.ToastUtils;
import com.fenveto.utils.weixinpay.PayData;

/**
 * 充值界面
 */
public class RechargeBalanceActivity extends BaseActivity {

    /**
     * All annotated fields are filled by RechargeBalanceActivity$$ViewBinder during
     * ButterKnife.bind in onCreate, so they are null before that call and must stay non-private.
     */
    @Bind(R.id.pb_recharge)
    ProgressBar pbRecharge;
    @Bind(R.id.wb_recharge)
    WebView wbRecharge;
    @Bind(R.id.rl_activity_recharge_balance)
    RelativeLayout rlActivityRechargeBalance;
    @Bind(R.id.iv_show_call)
    ImageView ivShowCall;
    @Bind(R.id.tv_torecharge_over)
    TextView tvTorechargeOver;
    @Bind(R.id.iv_go_back)
    ImageView ivGoBack;
    @Bind(R.id.tv_go_back)
    TextView tvGoBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_back_money_over)
    TextView tvBackMoneyOver;
    @Bind(R.id.layout_wallet)
    RelativeLayout layoutWallet;
    @Bind(R.id.iv_choose_money)
    ImageView ivChooseMoney;
    @Bind(R.id.tv_paymode_choose_over)
    TextView tvPaymodeChooseOver;
    @Bind(R.id.iv_money_right)
    ImageView ivMoneyRight;
    @Bind(R.id.rl_choose_paymode_balance)
    RelativeLayout rlChoosePaymodeBalance;
    @Bind(R.id.tv_recharge_money)
    TextView tvRechargeMoney;
    @Bind(R.id.et_recharge_money)
    EditText etRechargeMoney;
    @Bind(R.id.iv_deposit_tip_1)
    ImageView ivDepositTip1;
    @Bind(R.id.tv_integral_get_1)
    TextView tvIntegralGet1;
    @Bind(R.id.tv_torecharge)
    TextView tvTorecharge;
    @Bind(R.id.rl_recharge_balance_all)
    RelativeLayout rlRechargeBalanceAll;
    @Bind(R.id.iv_pay_tip)
    ImageView ivPayTip;
    @Bind(R.id.tv_recharge_money_over)
    TextView tvRechargeMoneyOver;
    @Bind(R.id.rl_recharge_balance_over)
    RelativeLayout rlRechargeBalanceOver;

    /**
     * Changed only by the payment sheet's options and reset to 1 in initView; toRecharge turns it
     * into a bank category code.
     */
    private int payMode = 1;//1支付宝 2银联 3微信 4财付通
    /**
     * The last submitted amount in hundredths (12.5 entered gives 1250); onRefresh shows it
     * through toYuanString and the prepay task receives it as a string.
     */
    private int money;


    /**
     * Holds at most one running prepay task, because onWeixinSuc cancels the old one before it
     * starts a new one.
     */
    private GetPrepayIdTask getPrepayId;
    /**
     * Created once in initView and passed to each GetPrepayIdTask.
     */
    private PayReq req;
    /**
     * The trimmed text of the amount field, read on each submit before it is parsed.
     */
    private String moneyGet;


    private IntentFilter pushFilter;
    /**
     * Runs for the pay-result action registered in onCreate, and switches to the result panel
     * showing application.addMoneyNum.
     */
    private final BroadcastReceiver pushReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts that arrive while isVisable is false are ignored and leave the entry
            // panel in place.
            if (isVisable) {

                AnimUtils.leftToGone(application.screenWidth, rlRechargeBalanceAll);
                AnimUtils.rightToLeft(application.screenWidth, rlRechargeBalanceOver);
                rlRechargeBalanceOver.setVisibility(View.VISIBLE);
                rlRechargeBalanceAll.setVisibility(View.GONE);
                ivGoBack.setVisibility(View.GONE);
                tvGoBack.setVisibility(View.GONE);
                tvRechargeMoneyOver.setText("\u00a5"+TVUtils.toYuanString(application.addMoneyNum));

            }
        }


    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The presenter is created here, and the init call further down connects its callbacks to
        // this activity.
        presenter=new RechargeBalancePresenter();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_balance);
        ButterKnife.bind(this);
        initView();
        // Registered after the views are bound so the receiver can touch them; it is unregistered
        // in onDestroy, which pairs it with this activity's lifetime.
        pushFilter = new IntentFilter("com.xiex.action.pay.result");
        registerReceiver(pushReceiver, pushFilter);
        // A second watcher on the same field, added after the input filter that initView attaches;
        // this one only controls whether the submit button is enabled.
        etRechargeMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty text, even "0.", makes tv_torecharge clickable, and clearing the
                // field disables it again.
                if (!TextUtils.isEmpty(s.toString())) {
                    tvTorecharge.setClickable(true);
                } else {
                    tvTorecharge.setClickable(false);
                }
                // The button's style follows its clickable state: the blue background when
                // enabled, gray with light gray text when disabled.
                if (tvTorecharge.isClickable()) {
                    tvTorecharge.setBackgroundResource(R.drawable.btn_backgroud_order_pass_blue);
                    tvTorecharge.setTextColor(0xffffffff);
                } else {
                    tvTorecharge.setBackgroundResource(R.drawable.corners_bg_gray);
                    tvTorecharge.setTextColor(0xffadadad);
                }
            }
        });

        ((RechargeBalancePresenter) presenter).init(new RechargeBalancePresenter.RechargeBalanceView() {
            // Called when the presenter reports a completed recharge: the entry panel slides out,
            // the result panel slides in and the header back controls are hidden. The amount text
            // is set separately, by onRefresh.
            @Override
            public void onRechargeTempResponse(String result) {
                AnimUtils.leftToGone(application.screenWidth, rlRechargeBalanceAll);
                AnimUtils.rightToLeft(application.screenWidth, rlRechargeBalanceOver);
                rlRechargeBalanceAll.setVisibility(View.GONE);
                rlRechargeBalanceOver.setVisibility(View.VISIBLE);
                ivGoBack.setVisibility(View.GONE);
                tvGoBack.setVisibility(View.GONE);
            }

            @Override
            public void onRechargeTempFailResponse(String msg) {
                showBuider("充值失败!");
            }

            @Override
            public void onRechargeBalanceSuccessResponse(ReadyRechargeData result) {
               MLog.e(" result.getRequestData()="  +result.getRequestData());
                // Passes the server's request data unchanged to AliPayUtils, with a Handler
                // created on the thread that runs this callback.
                AliPayUtils.pay(mContext,result.getRequestData(),new Handler());
            }

            @Override
            public void onRechargeBalanceFailResponse(String msg) {
                showBuider(msg);
            }

            @Override
            public void onRefresh() {
                // Formats the amount from the last submit (money, in hundredths) onto the result
                // panel.
                tvRechargeMoneyOver.setText("\u00a5" + TVUtils.toYuanString(money));
            }

            @Override
            public void onWeixinSuc(WeixinPayData data) {
                showTipsDialogs("提示", "正在向微信发起支付请求");
                // The app id must be registered with the WeChat API before the prepay task sends
                // its request.
                application.msgApi.registerApp(PayData.APP_ID);               // 将该app注册到微信
                // Cancelling the old task first stops two prepay requests from running when this
                // callback fires again.
                if (getPrepayId != null) {
                    getPrepayId.cancel(true);
                    getPrepayId = null;
                }
                // The task gets the amount in hundredths as a string, the server's trade number
                // and body, and the shared req object.
                getPrepayId = new GetPrepayIdTask(mContext, money + "", data.getOutTradeNo(), req, 1, data.getBody());             // 获取prepay id
                getPrepayId.execute();
            }


        }, application);
    }

    /**
     * Called from onCreate after ButterKnife.bind, so etRechargeMoney is already set.
     */
    private void initView() {
        payMode = 1;
        etRechargeMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


                // Keeps at most two digits after the point: for "12.345" the point is at index 2
                // and 6-1-2=3 is greater than 2, so the text becomes "12.34" and the cursor moves
                // to the end.
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        // setText inside onTextChanged runs the watchers again with the shortened
                        // text, and those passes then leave it unchanged.
                        etRechargeMoney.setText(s);
                        etRechargeMoney.setSelection(s.length());
                    }
                }
                // A lone "." becomes "0." with the cursor after the point at index 2.
                if (s.toString().trim().equals(".")) {
                    s = "0" + s;
                    etRechargeMoney.setText(s);
                    etRechargeMoney.setSelection(2);
                }

                // A leading zero not followed by a point is cut back to the zero alone: "05"
                // becomes "0", while "0.5" is kept.
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        etRechargeMoney.setText(s.subSequence(0, 1));
                        etRechargeMoney.setSelection(1);
                    }
                }
            }


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // req is created here, so it exists before any WeChat callback can hand it to a prepay
        // task.
        req = new PayReq();

    }

    //充值
    @OnClick(R.id.tv_torecharge)
    void toRecharge() {
        // Without a phone number on the stored user info the screen sends the user to login, and
        // no amount is read.
        if (application.getUserInfo().getPhone()!=null) {
          moneyGet = etRechargeMoney.getText().toString().trim();
            if (TextUtils.isEmpty(moneyGet)) {
                // An empty amount only raises the field error and a toast, and no request is sent.
                etRechargeMoney.setError("充值金额不能为空");
                ToastUtils.show(mContext, "充值金额不能为空");
            } else {
                // Starts as "A" so that a payMode outside 1 to 4 still sends a code; 2, 3 and 4
                // map to "U", "WX" and "T".
                String bankCategory="A";
                if (payMode==1) {
                    bankCategory = "A";
                }else if (payMode==2) {
                    bankCategory = "U";
                }else if (payMode==3) {
                    bankCategory = "WX";
                }else if (payMode==4) {
                    bankCategory = "T";
                }
                // 元转分，四舍五入避免浮点误差少算一分
                int moneys =(int)Math.round(Double.parseDouble(moneyGet)*100);
                // Saving the rounded amount here lets onRefresh and onWeixinSuc use the exact
                // amount that was sent to readyRecharge.
                money =moneys;
              ((RechargeBalancePresenter)presenter).readyRecharge(bankCategory,moneys);
            }
        }else {
            activityUtil.jumpTo(LoginActivity.class);
        }
    }

    @Override
    protected void onStart() {
        // Set elsewhere in the application when a balance payment completes; the result panel then
        // shows addMoneyNum and the wallet layout is hidden.
        if (application.isPayBanlanceOk) {
            AnimUtils.leftToGone(application.screenWidth, rlRechargeBalanceAll);
            AnimUtils.rightToLeft(application.screenWidth, rlRechargeBalanceOver);
            rlRechargeBalanceOver.setVisibility(View.VISIBLE);
            rlRechargeBalanceAll.setVisibility(View.GONE);
            tvRechargeMoneyOver.setText("\u00a5"  + TVUtils.toYuanString(application.addMoneyNum));
            layoutWallet.setVisibility(View.GONE);
            // Clearing the flag makes the switch run only once per completed payment instead of on
            // every onStart.
            application.isPayBanlanceOk=false;
        }
        super.onStart();
    }
    /**
     * The four back controls return to the wallet screen and then close this activity.
     */
    @OnClick({R.id.iv_go_back,R.id.tv_go_back,R.id.tv_back_money_over,R.id.tv_torecharge_over})
    void back() {
        activityUtil.jumpBackTo(MyWalletActivity.class);
        finish();
    }
    @OnClick(R.id.iv_show_call)
    void call() {
        callPhone(" 400-000-0000");
    }

    /**
     * Bound to the pay-mode row; it only opens the payment-method sheet.
     */
    @OnClick(R.id.rl_choose_paymode_balance)
    void showChoose() {
        showChoosePayMode();
    }

    /**
     * 展现充值方式
     */
    private void showChoosePayMode() {
        // A new sheet is inflated on each tap and added to the root layout filling it, so the
        // listeners below belong only to this instance.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_chose_pay_mode, null);
        rlActivityRechargeBalance.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        AnimUtils.upToFull(application.screenHeight, view);
        RelativeLayout rl_choose_paymode_balance_1 = (RelativeLayout) view.findViewById(R.id.rl_choose_paymode_balance_1);
        RelativeLayout rl_choose_paymode_balance_2 = (RelativeLayout) view.findViewById(R.id.rl_choose_paymode_balance_2);
        RelativeLayout rl_choose_paymode_balance_3 = (RelativeLayout) view.findViewById(R.id.rl_choose_paymode_balance_3);
        RelativeLayout rl_choose_paymode_balance_4 = (RelativeLayout) view.findViewById(R.id.rl_choose_paymode_balance_4);
        TextView tv_choose_cancel = (TextView) view.findViewById(R.id.tv_choose_cancel);
        // Each option plays the exit animation, removes this sheet, updates the row's icon and
        // label and sets payMode to its own number from 1 to 4.
        rl_choose_paymode_balance_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnimUtils.UpToMiss(application.screenHeight, view);
                rlActivityRechargeBalance.removeView(view);
                ivChooseMoney.setImageResource(R.mipmap.iv_alipay);
                tvPaymodeChooseOver.setText("支付宝");
                payMode = 1;
            }
        });
        rl_choose_paymode_balance_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnimUtils.UpToMiss(application.screenHeight, view);
                rlActivityRechargeBalance.removeView(view);
                ivChooseMoney.setImageResource(R.mipmap.iv_yinlianpay);
                tvPaymodeChooseOver.setText("银联支付");
                payMode = 2;
            }
        });
        rl_choose_paymode_balance_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnimUtils.UpToMiss(application.screenHeight, view);
                rlActivityRechargeBalance.removeView(view);
                ivChooseMoney.setImageResource(R.mipmap.iv_weixinpay);
                tvPaymodeChooseOver.setText("微信支付");
                payMode = 3;
            }
        });
        rl_choose_paymode_balance_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnimUtils.UpToMiss(application.screenHeight, view);
                rlActivityRechargeBalance.removeView(view);
                ivChooseMoney.setImageResource(R.mipmap.iv_caifu);
                tvPaymodeChooseOver.setText("财付通");
                payMode = 4;
            }
        });
        // Cancel removes the sheet and leaves payMode and the row display unchanged.
        tv_choose_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnimUtils.UpToMiss(application.screenHeight, view);
                rlActivityRechargeBalance.removeView(view);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registerReceiver call in onCreate.
        unregisterReceiver(pushReceiver);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling the wallet screen is opened explicitly and finish is
        // called again.
        activityUtil.jumpBackTo(MyWalletActivity.class);
        finish();
    }
}
