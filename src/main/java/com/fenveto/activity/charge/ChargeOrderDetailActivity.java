/*
 * Shows the details of one charging order that arrives through the launching Intent. onCreate sets
 * up the presenter, binds the layout's views, starts ShareSDK and then fills the text views from
 * the order. onDestroy stops ShareSDK, pairing it with the start in onCreate. The call icon
 * reaches call() through the generated binder.
 */
package com.fenveto.activity.charge;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.ShareSDK;

import com.fenveto.R;
import com.fenveto.activity.BaseActivity;
import com.fenveto.adapter.ChargeOrderHistoryAdapter;
import com.fenveto.callback.bean.data.Datas;
import com.fenveto.callback.bean.data.ShareInfo;
import com.fenveto.presenter.common.BeginChargePresenter;

public class ChargeOrderDetailActivity extends BaseActivity {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_show_call)
    ImageView ivShowCall;

    @Bind(R.id.layout_top_return_car)
    RelativeLayout layoutTopReturnCar;
    @Bind(R.id.iv_pay_tip)
    ImageView ivPayTip;
    @Bind(R.id.ll_pay_tag)
    LinearLayout llPayTag;
    @Bind(R.id.tv_order_num)
    TextView tvOrderNum;
    @Bind(R.id.tv_returncar_money)
    TextView tvReturncarMoney;
    @Bind(R.id.tv_cost_detail_tips)
    TextView tvCostDetailTips;
    @Bind(R.id.layout_buttons)
    LinearLayout layoutButtons;
    @Bind(R.id.tv_charge_cost_num)
    TextView tvChargeCostNum;
    @Bind(R.id.layout_mileage)
    RelativeLayout layoutMileage;
    @Bind(R.id.tv_charge_cost_time)
    TextView tvChargeCostTime;
    @Bind(R.id.layout_mileage_cost)
    RelativeLayout layoutMileageCost;
    @Bind(R.id.tv_charge_cost_time_start)
    TextView tvChargeCostTimeStart;
    @Bind(R.id.layout_order_cost_time)
    RelativeLayout layoutOrderCostTime;
    @Bind(R.id.tv_charge_cost_address)
    TextView tvChargeCostAddress;
    @Bind(R.id.layout_breaks)
    RelativeLayout layoutBreaks;
    @Bind(R.id.layout_cost_info)
    RelativeLayout layoutCostInfo;

    /**
     * 分享信息
     */
    private ShareInfo shareInfo;

    /**
     * The order that init reads from the Intent extra "selectChargingOrderInfo". It must be
     * present, because init uses it without a null check.
     */
    private Datas.DatasBean selectChargingOrderInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The presenter is assigned before super.onCreate, so the field is already set while the
        // base class's onCreate runs.
        presenter = new BeginChargePresenter();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charge_order_detail);
        // Binding must follow setContentView, because the ids are looked up in that content view.
        // It must also precede init, which writes to the bound text views.
        ButterKnife.bind(this);
        ShareSDK.initSDK(this);
        init();
    }

    private void init() {
        selectChargingOrderInfo = (Datas.DatasBean) getIntent().getSerializableExtra("selectChargingOrderInfo");

        // Appending "" turns each value into a string, so a null begin time or park name shows as
        // the text "null".
        tvChargeCostTimeStart.setText(selectChargingOrderInfo.getBeginTime() + "");
        tvChargeCostTime.setText(ChargeOrderHistoryAdapter.cal(selectChargingOrderInfo.getTime()) + "小时");
        // Cost and power are divided by 100.0 and shown as doubles. A cost of 1250 shows as
        // "12.5", and a power of 3000 shows as "30.0" followed by the unit text.
        tvReturncarMoney.setText(selectChargingOrderInfo.getCost() / 100.0 + "");
        tvChargeCostAddress.setText(selectChargingOrderInfo.getParkName() + "");
        tvChargeCostNum.setText(selectChargingOrderInfo.getPower() / 100.0 + "千瓦时");

    }

    @OnClick(R.id.iv_show_call)
    void call() {
        callPhone(" 400-000-0000");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ShareSDK.stopSDK(this);
    }
}
