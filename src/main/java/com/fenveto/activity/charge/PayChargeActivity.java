/*
 * Shows the energy and cost of a finished charging order and lets the user pay that cost. onCreate
 * builds the presenter and registers a broadcast receiver. onStart gives the presenter a callback
 * that starts AliPayUtils.pay with the returned request data, or shows an error dialog. onResume
 * reads the order from the launching intent and fills the two text views. Tapping pay sends the
 * cost as an integer to the presenter, and the payment-result broadcast moves on to
 * PayChargeOverActivity with the same order.
 */
package com.fenveto.activity.charge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenveto.R;
import com.fenveto.activity.BaseActivity;
import com.fenveto.callback.bean.data.FinishChargingOrderInfo;
import com.fenveto.callback.bean.data.ReadyRechargeData;
import com.fenveto.presenter.charge.PayChargePresenter;
import com.fenveto.utils.AliPayUtils;
import com.fenveto.utils.StringUtils;
import com.fenveto.utils.TVUtils;

public class PayChargeActivity extends BaseActivity{

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rl_goods_pay_money)
    RelativeLayout rlGoodsPayMoney;
    @Bind(R.id.iv_choose_money)
    ImageView ivChooseMoney;
    @Bind(R.id.tv_paymode_choose_over)
    TextView tvPaymodeChooseOver;
    @Bind(R.id.iv_money_right)
    ImageView ivMoneyRight;
    @Bind(R.id.rl_choose_paymode_balance)
    RelativeLayout rlChoosePaymodeBalance;
    @Bind(R.id.tv_charge_pay_now)
    TextView tvChargePayNow;
    @Bind(R.id.tv_charge_num)
    TextView tvChargeNum;
    @Bind(R.id.tv_charge_money)
    TextView tvChargeMoney;
    @Bind(R.id.tv_go_back)
    TextView tvGoBack;

    private FinishChargingOrderInfo finishChargingOrderInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Created before super.onCreate; every cast to PayChargePresenter in this class depends on
        // this concrete type.
        presenter=new PayChargePresenter();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_charge);
        ButterKnife.bind(this);
        pushFilter = new IntentFilter(PUSH_ACTION);
        // Stays registered for the activity's whole life and is paired with unregisterReceiver in
        // onDestroy. Registering twice, or skipping the unregister, would break that pairing.
        registerReceiver(pushReceiver, pushFilter);
    }

    @OnClick(R.id.tv_charge_pay_now)
    void toPay(){
        // The cost is made into text by concatenation and is sent only if StringUtils.isInt
        // accepts that text. For example, a cost of 1250 becomes "1250", is parsed to 1250, and is
        // sent with "A". When the check fails, nothing is sent and nothing is shown.
        if(!TextUtils.isEmpty(finishChargingOrderInfo.getCost()+"") && StringUtils.isInt(finishChargingOrderInfo.getCost()+""))
        ((PayChargePresenter)presenter).readyRecharge("A",Integer.parseInt(finishChargingOrderInfo.getCost()+""));
    }

    private final static String PUSH_ACTION = "com.xiex.action.pay.result";
    private IntentFilter pushFilter;
    // Opens the result page once the payment result broadcast arrives while this screen is visible
    private final BroadcastReceiver pushReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            if(isVisable){
                Bundle bundle=new Bundle();
                // Forwarded under "finishChargingOrderInfo", the key PayChargeOverActivity checks
                // first.
                bundle.putSerializable("finishChargingOrderInfo",finishChargingOrderInfo);
                activityUtil.jumpTo(PayChargeOverActivity.class,bundle);
            }
        }
    };


    @Override
    protected void onStart() {
        super.onStart();
        ((PayChargePresenter)presenter).init(new PayChargePresenter.PayChargeView() {
            @Override
            public void onPayChargeResponse(ReadyRechargeData readyRechargeData) {
                AliPayUtils.pay(mContext, readyRechargeData.getRequestData(), new Handler());

            }

            @Override
            public void onPayChargeFailResponse(String msg) {
                showBuider("请求支付失败!");
            }

            @Override
            public void onRefresh() {

            }
        }, application);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read from the intent on every resume; the extra must be present because its energy
        // and cost are used immediately.
        finishChargingOrderInfo = (FinishChargingOrderInfo)getIntent().getSerializableExtra("finishChargingOrderInfo");

        tvChargeNum.setText(finishChargingOrderInfo.getEnergy());
        // Only the display goes through TVUtils.toYuanString; toPay sends the raw cost.
        tvChargeMoney.setText(TVUtils.toYuanString(finishChargingOrderInfo.getCost()));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(pushReceiver);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A first press of back calls exitapplication and consumes the event; repeats from a held
        // key fall through to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {

            exitapplication();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
