/*
 * Shows the summary of a finished charging session and offers navigation to the main screen or to
 * charge history, plus sharing and a phone call. onResume fills energy, station, duration, start
 * time and cost from a FinishChargingOrderInfo extra when one is present. Otherwise it falls back
 * to a SelectChargingOInfo extra and shows "--" for the station and start time. The two buttons
 * and the back key all leave through activityUtil and then finish this activity.
 */
package com.fenveto.activity.charge;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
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
import com.fenveto.activity.MainActivity;
import com.fenveto.activity.leftMenu.ChargeHistoryActivity;
import com.fenveto.callback.bean.data.FinishChargingOrderInfo;
import com.fenveto.callback.bean.data.SelectChargingOInfo;
import com.fenveto.callback.bean.data.ShareInfo;
import com.fenveto.presenter.common.BeginChargePresenter;
import com.fenveto.utils.ShareMsg;
import com.fenveto.utils.TVUtils;

public class PayChargeOverActivity extends BaseActivity {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_share)
    ImageView ivShare;
    @Bind(R.id.iv_show_call)
    ImageView ivShowCall;
    @Bind(R.id.layout_top_return_car)
    RelativeLayout layoutTopReturnCar;
    @Bind(R.id.iv_pay_tip)
    ImageView ivPayTip;
    @Bind(R.id.ll_pay_tag)
    LinearLayout llPayTag;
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
    @Bind(R.id.btn_pay_ok)
    Button btnPayOk;
    @Bind(R.id.btn_go_look)
    Button btnGoLook;

    private SelectChargingOInfo selectChargingOInfo;
    private FinishChargingOrderInfo finishChargingOrderInfo;
    private ShareInfo shareInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, matching the order used by the other charge screens.
        presenter=new BeginChargePresenter();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_charge_over);
        ButterKnife.bind(this);
        // Initialises ShareSDK with this activity before share can build a ShareMsg.
        ShareSDK.initSDK(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on each resume; PayChargeActivity's receiver sends the order under this key.
        finishChargingOrderInfo = (FinishChargingOrderInfo)getIntent().getSerializableExtra("finishChargingOrderInfo");

        if(finishChargingOrderInfo!=null){
            // The energy value is shown with a kilowatt-hour unit suffix appended.
            tvChargeCostNum.setText(finishChargingOrderInfo.getEnergy()+"千瓦时");
            tvChargeCostAddress.setText(finishChargingOrderInfo.getStationName());
            tvChargeCostTime.setText(finishChargingOrderInfo.getDuration());
            tvChargeCostTimeStart.setText(finishChargingOrderInfo.getStartTime());
            tvReturncarMoney.setText(TVUtils.toYuanString(finishChargingOrderInfo.getCost()));
        }else{
            // The fallback extra uses a different key, "SelectChargingOInfo", spelled with a
            // capital S.
            selectChargingOInfo = (SelectChargingOInfo)getIntent().getSerializableExtra("SelectChargingOInfo");

            // A null energy shows "--", so the unit suffix is never attached to a missing value.
            if(selectChargingOInfo.getEnergy()==null){
                tvChargeCostNum.setText("--");
            }else{
                tvChargeCostNum.setText(selectChargingOInfo.getEnergy()+"千瓦时");
            }
            tvChargeCostAddress.setText("--");
            tvChargeCostTime.setText(selectChargingOInfo.getDuration()+"");
            tvChargeCostTimeStart.setText("--");
            // Here the cost is turned into a string before toYuanString, while the other branch
            // passes getCost unchanged.
            tvReturncarMoney.setText(TVUtils.toYuanString(selectChargingOInfo.getCost()+""));
        }


    }

    @OnClick(R.id.btn_pay_ok)
    void toMain(){
        // Uses jumpBackTo, while the back key uses jumpTo for the same screen; in both cases
        // finish removes this summary afterwards.
        activityUtil.jumpBackTo(MainActivity.class);
        finish();
    }

    @OnClick(R.id.btn_go_look)
    void look(){
        activityUtil.jumpTo(ChargeHistoryActivity.class);
        finish();
    }

    @OnClick(R.id.iv_share)
    void share() {
       new ShareMsg(this,shareInfo);
    }

    @OnClick(R.id.iv_show_call)
    void call(){
        // The literal is passed unchanged, leading space included, to the inherited callPhone.
        callPhone(" 400-000-0000");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A first press of back goes to MainActivity and consumes the event; held-key repeats get
        // the default behaviour.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            activityUtil.jumpTo(MainActivity.class);
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
