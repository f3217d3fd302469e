/*
 * Screen for topping up a deposit: the user picks a pay mode from a sheet, then starts a recharge
 * that goes through RechargeDepositPresenter, and a successful result is sent on to
 * AliPayUtils.pay. The screen has two panels, one to choose and pay and one showing the finished
 * amount. It switches to the finished panel from three places: the presenter's temp-success
 * callback, onStart when the application's isPayBanlanceOk flag is set, and a broadcast receiver
 * for the pay-result action. The chosen pay mode is kept in payMode and is turned into a letter
 * code only when the recharge starts. Back buttons and the system back key return to
 * MyWalletActivity and close this screen.
 */
package com.fenveto.activity.money;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenveto.R;
import com.fenveto.activity.BaseActivity;
import com.fenveto.activity.common.LoginActivity;
import com.fenveto.activity.leftMenu.MyWalletActivity;
import com.fenveto.callback.bean.data.ReadyRechargeData;
import com.fenveto.presenter.money.RechargeDepositPresenter;
import com.fenveto.utils.AliPayUtils;
import com.fenveto.utils.AnimUtils;
import com.fenveto.utils.MLog;
import com.fenveto.utils.TVUtils;

//押金管理-充值

public class RechargeDepositiActivity extends BaseActivity {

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
    @Bind(R.id.rl_choose_paymode_deposit)
    RelativeLayout rlChoosePaymodeDeposit;
    @Bind(R.id.tv_recharge_money_choose)
    TextView tvRechargeMoneyChoose;
    @Bind(R.id.tv_recharge_money_num)
    TextView tvRechargeMoneyNum;
    @Bind(R.id.tv_torecharge)
    TextView tvTorecharge;
    @Bind(R.id.rl_recharge_deposit_all)
    RelativeLayout rlRechargeDepositAll;
    @Bind(R.id.iv_pay_tip)
    ImageView ivPayTip;
    @Bind(R.id.tv_recharge_money_over)
    TextView tvRechargeMoneyOver;
    @Bind(R.id.rl_recharge_deposit_over)
    RelativeLayout rlRechargeDepositOver;
    @Bind(R.id.pb_recharge)
    ProgressBar pbRecharge;
    @Bind(R.id.wb_recharge)
    WebView wbRecharge;
    @Bind(R.id.rl_activity_recharge_deposit)
    RelativeLayout rlActivityRechargeDeposit;


    /**
     * Starts at 1 so a recharge started without opening the chooser uses mode 1, code "A".
     */
    private int payMode = 1;//1-支付宝2-银联3-微信4-财付通
    private IntentFilter pushFilter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The presenter is set before super.onCreate, so it already exists while the base class's
        // onCreate runs.
        presenter = new RechargeDepositPresenter();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_deposit);
        // Binding must follow setContentView, since the binder's required lookups fail if the
        // layout is not yet inflated.
        ButterKnife.bind(this);

//注册广播
        pushFilter = new IntentFilter("com.xiex.action.pay.result");
        // Registered here and unregistered in onDestroy, so the receiver lives exactly as long as
        // the activity.
        registerReceiver(pushReceiver, pushFilter);

        ((RechargeDepositPresenter) presenter).init(new RechargeDepositPresenter.RechargeDepositView() {
            @Override
            public void onRechargeDepositSuccessResponse(ReadyRechargeData result) {
                MLog.e(" result.getRequestData()=" + result.getRequestData());
                // The request data from the presenter goes straight to the payment helper, with a
                // new Handler tied to the thread running this callback.
                AliPayUtils.pay(mContext, result.getRequestData(), new Handler());

            }

            @Override
            public void onRechargeDepositFailResponse(String msg) {
                showBuider("充值失败!");
            }

            @Override
            public void onRechargeTempSuccessResponse(String result) {

                // Slides the choose panel out and the finished panel in, then fixes their
                // visibility and hides both back buttons, so only the done-panel buttons lead
                // away.
                AnimUtils.leftToGone(application.screenWidth, rlRechargeDepositAll);
                AnimUtils.rightToLeft(application.screenWidth, rlRechargeDepositOver);
                rlRechargeDepositOver.setVisibility(View.VISIBLE);
                rlRechargeDepositAll.setVisibility(View.GONE);
                ivGoBack.setVisibility(View.GONE);
                tvGoBack.setVisibility(View.GONE);

            }

            @Override
            public void onRechargeTempFailResponse(String msg) {
                showBuider("充值失败!");
            }

            @Override
            public void onRefresh() {
                // Shows the user's stored deposit converted by toYuanString, with a yen sign in
                // front.
                tvRechargeMoneyOver.setText("¥" + TVUtils.toYuanString(application.getUserInfo().getDeposit()));
            }
        }, application);


    }


    @OnClick(R.id.tv_torecharge)
    void toRecharge() {
        // Without a phone number the user is taken to the login screen and no recharge is sent.
        if (application.getUserInfo().getPhone() != null) {
            // Maps payMode to the code the presenter expects, for example 4 gives "T"; any value
            // outside 1 to 4 keeps the default "A".
            String paymodeChar = "A";
            if (payMode == 1) {
                paymodeChar = "A";
            } else if (payMode == 2) {
                paymodeChar = "U";
            } else if (payMode == 3) {
                paymodeChar = "WX";
            } else if (payMode == 4) {
                paymodeChar = "T";
            }
            ((RechargeDepositPresenter) presenter).readyRecharge(paymodeChar, 150000);
        } else {
            activityUtil.jumpTo(LoginActivity.class);
        }

    }

    @OnClick({R.id.iv_go_back, R.id.tv_go_back, R.id.tv_torecharge_over, R.id.tv_back_money_over})
    void back() {

        // Goes back to the wallet screen and then finishes, so this activity does not stay on the
        // back stack.
        activityUtil.jumpBackTo(MyWalletActivity.class);
        finish();
    }

    @OnClick(R.id.iv_show_call)
    void call() {
        callPhone(" 400-000-0000");
    }

    @OnClick(R.id.rl_choose_paymode_deposit)
    void showChoose() {
        showChoosePayMode();

    }

    /**
     * Each call inflates a new sheet and adds it over the whole root layout with an animation from
     * the bottom; each handler removes that sheet again.
     */
    protected void showChoosePayMode() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_chose_pay_mode, null);
        rlActivityRechargeDeposit.addView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        AnimUtils.upToFull(application.screenHeight, view);

        // The sheet offers modes 1, 2 and 4; each handler updates the icon, the label and payMode
        // together so the three stay in step.
        RelativeLayout rlChoosePaymodeBalance1 = (RelativeLayout) view.findViewById(R.id.rl_choose_paymode_balance_1);
        RelativeLayout rlChoosePaymodeBalance2 = (RelativeLayout) view.findViewById(R.id.rl_choose_paymode_balance_2);
        RelativeLayout rlChoosePaymodeBalance4 = (RelativeLayout) view.findViewById(R.id.rl_choose_paymode_balance_4);
        TextView tvChooseCancel = (TextView) view.findViewById(R.id.tv_choose_cancel);
        rlChoosePaymodeBalance1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AnimUtils.UpToMiss(application.screenHeight, view);
                rlActivityRechargeDeposit.removeView(view);

                ivChooseMoney.setImageResource(R.mipmap.iv_alipay);
                tvPaymodeChooseOver.setText("支付宝");
                payMode = 1;
            }
        });
        rlChoosePaymodeBalance2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnimUtils.UpToMiss(application.screenHeight, view);
                rlActivityRechargeDeposit.removeView(view);
                ivChooseMoney.setImageResource(R.mipmap.iv_yinlianpay);
                tvPaymodeChooseOver.setText("银联支付");
                payMode = 2;
            }
        });

        rlChoosePaymodeBalance4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnimUtils.UpToMiss(application.screenHeight, view);
                rlActivityRechargeDeposit.removeView(view);
                ivChooseMoney.setImageResource(R.mipmap.iv_caifu);
                tvPaymodeChooseOver.setText("财付通");
                payMode = 4;
            }
        });
        // Cancel removes the sheet and leaves the current pay mode as it was.
        tvChooseCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnimUtils.UpToMiss(application.screenHeight, view);
                rlActivityRechargeDeposit.removeView(view);
            }
        });
    }

    private void gotoAddMoneyTemp(int mny) {
        ((RechargeDepositPresenter) presenter).addMoney("D", mny);

    }

    @Override
    protected void onStart() {
        // The flag is cleared after use, so a later onStart shows the choose panel again unless a
        // new payment sets it.
        if (application.isPayBanlanceOk) {

            AnimUtils.leftToGone(application.screenWidth, rlRechargeDepositAll);
            AnimUtils.rightToLeft(application.screenWidth, rlRechargeDepositOver);
            rlRechargeDepositOver.setVisibility(View.VISIBLE);
            rlRechargeDepositAll.setVisibility(View.GONE);
            ivGoBack.setVisibility(View.GONE);
            tvGoBack.setVisibility(View.GONE);


            // Here the amount shown is the application's addMoneyNum, not the stored deposit used
            // by onRefresh.
            tvRechargeMoneyOver.setText("¥" + TVUtils.toYuanString(application.addMoneyNum));
            application.isPayBanlanceOk = false;
        }
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering after super.onDestroy pairs with the registration in onCreate.
        unregisterReceiver(pushReceiver);
    }

    /**
     * 支付/增加余额广播接收器
     */
    private final BroadcastReceiver pushReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent1) {
            // The receiver only switches panels while the screen is visible, and unlike onStart it
            // leaves isPayBanlanceOk set.
            if (isVisable) {
                AnimUtils.leftToGone(application.screenWidth, rlRechargeDepositAll);
                AnimUtils.rightToLeft(application.screenWidth, rlRechargeDepositOver);
                rlRechargeDepositOver.setVisibility(View.VISIBLE);
                rlRechargeDepositAll.setVisibility(View.GONE);
                ivGoBack.setVisibility(View.GONE);
                tvGoBack.setVisibility(View.GONE);

                tvRechargeMoneyOver.setText("¥" + TVUtils.toYuanString(application.addMoneyNum));
            }
        }
    };

    @Override
    public void onBackPressed() {
        // After the default back handling, it also jumps to the wallet screen and finishes, like
        // the back buttons.
        super.onBackPressed();

        activityUtil.jumpBackTo(MyWalletActivity.class);
        finish();


    }
}
