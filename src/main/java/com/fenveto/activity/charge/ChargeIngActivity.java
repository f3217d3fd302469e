/*
 * Shows a live charging session and refreshes it by polling the presenter on uiHandler every 10
 * seconds while the activity is resumed. Each poll and the stop button pick the session id the
 * same way: the "chargepointinfoid" intent extra when present, otherwise the pile id of the
 * ChargingsOrder extra. Presenter callbacks registered in onStart either fill the cost, time,
 * energy, voltage and current views or leave for a payment screen. Stopping removes the pending
 * poll, and a failed stop schedules it again.
 */
package com.fenveto.activity.charge;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenveto.R;
import com.fenveto.activity.BaseActivity;
import com.fenveto.callback.bean.data.ChargePointInfo;
import com.fenveto.callback.bean.data.ChargingsOrder;
import com.fenveto.callback.bean.data.FinishChargingOrderInfo;
import com.fenveto.callback.bean.data.SelectChargingOInfo;
import com.fenveto.callback.bean.data.StartChargeOrderInfo;
import com.fenveto.presenter.common.ChargeIngPresenter;
import com.fenveto.utils.MLog;

import materialdesign.views.ProgressBarCircularIndeterminate;

/**
 * Shows a charging session in progress. It polls the session every 10 seconds and opens
 * PayChargeOverActivity once the session is over or finished by the user, or PayChargeActivity
 * when the server answers that the ended session's bill is still to pay.
 */
public class ChargeIngActivity extends BaseActivity {

    @Bind(R.id.tv_charge_money)
    TextView tvChargeMoney;
    @Bind(R.id.tv_stop_charge)
    TextView tvStopCharge;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_show_call)
    ImageView ivShowCall;
    @Bind(R.id.layout_top_charge)
    RelativeLayout layoutTopCharge;
    @Bind(R.id.layout_progress)
    RelativeLayout layoutProgress;
    @Bind(R.id.tv_tips_progress)
    TextView tvTipsProgress;
    @Bind(R.id.layout_progress_content)
    RelativeLayout layoutProgressContent;
    @Bind(R.id.tv_charge_power_cost)
    TextView tvChargePowerCost;
    @Bind(R.id.tv_charge_time_cost)
    TextView tvChargeTimeCost;
    @Bind(R.id.tv_charge_dianya_cost)
    TextView tvChargeDianyaCost;
    @Bind(R.id.tv_charge_dianliu_cost)
    TextView tvChargeDianliuCost;
    @Bind(R.id.tv_cost_detail_tips)
    TextView tvCostDetailTips;
    @Bind(R.id.progress_circular)
    ProgressBarCircularIndeterminate progressCircular;

    private StartChargeOrderInfo startChargeOrderInfo;
    private SelectChargingOInfo selectChargingOInfo;
    private FinishChargingOrderInfo finishChargingOrderInfo;
    /**
     * Filled by the scan callback and not read anywhere else in this class.
     */
    public ChargePointInfo chargePointInfo;
    private String chargeorderinfoId;//传说过来的开始充电桩的Id
    /**
     * Read only when no "chargepointinfoid" extra was passed, and its pile id is then used as the
     * session id.
     */
    public ChargingsOrder chargingsOrder;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The presenter is assigned before super.onCreate, so it is already set while the base
        // class's creation runs.
        presenter = new ChargeIngPresenter();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charge_ing);
        // Binding must follow setContentView so the lookups find views in the inflated layout.
        ButterKnife.bind(this);
        tvTitle.setText("正在充电");

    }

    @Override
    protected void onStart() {
        super.onStart();
        ((ChargeIngPresenter) presenter).init(new ChargeIngPresenter.ChargeIngView() {
            @Override
            public void onSelectChargingInfoSuc(SelectChargingOInfo data) {
                Log.e("EEEE",""+data);
                try {

                selectChargingOInfo = data;
                // A state of "0" ends the live display, and the whole record is forwarded to the
                // next screen under the key "SelectChargingOInfo".
                if (selectChargingOInfo.getState().equals("0") || selectChargingOInfo.getState() == "0") {
                    Log.e("LOG",data.getState()+"充电中");
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("SelectChargingOInfo", selectChargingOInfo);
                    activityUtil.jumpTo(PayChargeOverActivity.class,bundle);
                } else {
                    // Cost arrives in hundredths, so a value of "1234" is shown as 12.34.
                    double cost = Double.parseDouble(selectChargingOInfo.getCost().toString());
                    tvChargeMoney.setText("" + cost / 100);
                    // Only the first 8 characters of a longer duration are shown, so "01:02:03.5"
                    // becomes "01:02:03".
                    if (selectChargingOInfo.getDuration().length() > 8) {
                        tvChargeTimeCost.setText("" + selectChargingOInfo.getDuration().toString().substring(0, 8));
                    } else {
                        tvChargeTimeCost.setText("" + selectChargingOInfo.getDuration());
                    }
                    if (selectChargingOInfo.getEnergy() == null) {
                        tvChargePowerCost.setText("--");
                    } else {
                        // Energy is also in hundredths, so "250" is shown as 2.5, and a value that
                        // is not an integer string throws and lands in the catch.
                        tvChargePowerCost.setText("" + (double)Integer.parseInt(selectChargingOInfo.getEnergy()) / 100);
                    }
                    // Missing voltage or current is shown as "--" rather than left blank.
                    if (selectChargingOInfo.getVoltage() == null) {
                        tvChargeDianyaCost.setText("--");
                    } else {
                        tvChargeDianyaCost.setText("" + selectChargingOInfo.getVoltage());
                    }
                    if (selectChargingOInfo.getCurrent() == null) {
                        tvChargeDianliuCost.setText("--");
                    } else {
                        tvChargeDianliuCost.setText("" + selectChargingOInfo.getCurrent());
                    }
                }
                }catch (Exception e){
                    // Any exception, such as a null field or a failed number parse, is only
                    // logged. Views set before the failure keep their new text, and later ones
                    // keep the old text.
                    MLog.e(e.toString());
                }
            }

            @Override
            public void onSelectChargingInfoFail(String msg) {
                Log.e("LOG",msg+"充电故障");
                // A failed query only shows a dialog, and the poll chain keeps running because the
                // runnable reschedules itself.
                showBuider(msg);
            }

            @Override
            public void onFinishChargingOrderSuccessResponse(FinishChargingOrderInfo result) {
                dismissProgress();
                Log.e("LOG",""+result);
                Bundle bundle = new Bundle();
                bundle.putSerializable("finishChargingOrderInfo", result);
                // The finish result is passed under "finishChargingOrderInfo", a different key
                // from the one used by the state-"0" path.
                activityUtil.jumpTo(PayChargeOverActivity.class,bundle);
            }

            @Override
            public void onFinishChargingOrderFailResponse(String msg) {
                dismissProgress();
                // onClick removed the pending poll, so polling is restarted here after a failed
                // stop.
                uiHandler.postDelayed(runnable, 10000);
                showBuider("结束充电失败!");
            }

            @Override
            public void onScancodeSuc(ChargePointInfo data) {
                MLog.e("LOG","扫码获取充电桩信息"+data);
                chargePointInfo = data;
            }

            @Override
            public void onScancodeFail(String msg) {
                showBuider(msg);
            }

            @Override
            public void onBeginChargeSuccessResponse( final StartChargeOrderInfo data) {
                dismissProgress();
                startChargeOrderInfo = data;
                // A successful start schedules the first status poll 10 seconds later.
                uiHandler.postDelayed(runnable, 10000);
            }

            @Override
            public void onBeginChargeFailResponse(String msg) {
                dismissProgress();
                showBuider("对不起,连接充电桩失败!");
            }

            @Override
            public void onSelectChargingInfoSpecial(FinishChargingOrderInfo data) {
                dismissProgress();
                Log.e("LOG",""+data);
                Bundle bundle = new Bundle();
                bundle.putSerializable("finishChargingOrderInfo", data);
                // The same finish payload as a successful stop, but this path opens
                // PayChargeActivity instead.
                activityUtil.jumpTo(PayChargeActivity.class,bundle);
            }

        }, application);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The intent extras are read again on every resume, so the session id always comes from
        // the launching intent.
        startChargeOrderInfo = (StartChargeOrderInfo) getIntent().getSerializableExtra("StartChargeOrderInfo");
        //传说过来的开始充电桩的Id
        chargeorderinfoId = getIntent().getStringExtra("chargepointinfoid");
        chargingsOrder = (ChargingsOrder) getIntent().getSerializableExtra("ChargingsOrder");
        // Posting here pairs with the removal in onPause, so polling runs only while the activity
        // is in the foreground.
        uiHandler.postDelayed(runnable, 10000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // removeCallbacks drops every pending post of runnable, which ends the self-rescheduling
        // chain.
        uiHandler.removeCallbacks(runnable);
    }

    @OnClick(R.id.iv_show_call)
    void call() {
        callPhone(" 400-000-0000");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key-down event of a back press is handled, and held-key repeats fall
        // through to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && event.getRepeatCount() == 0) {
            // Back first hides the cost detail panel if it is open, and only a press with the
            // panel hidden closes the screen.
            if (layoutProgressContent.getVisibility()== View.VISIBLE){
                layoutProgressContent.setVisibility(View.GONE);
            }else {
                finish();
            }
            // Returning true consumes the event, so the default back handling does not run as
            // well.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @OnClick(R.id.tv_stop_charge)
    public void onClick() {
        dismissProgress();
        // The pending poll is removed before the finish request so no status query is sent while
        // stopping.
        uiHandler.removeCallbacks(runnable);
        if (chargeorderinfoId != null) {
            ((ChargeIngPresenter) presenter).finishChargingOrder(chargeorderinfoId);
        } else {
            ((ChargeIngPresenter) presenter).finishChargingOrder("" + chargingsOrder.getPileId());
        }

    }
    /**
     * Each run queries the session with the same id rule as onClick, then posts itself again 10
     * seconds later. The chain runs until removeCallbacks is called.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (chargeorderinfoId != null) {
                ((ChargeIngPresenter) presenter).selectChargingInfo(chargeorderinfoId);
                uiHandler.postDelayed(runnable, 10000);
            } else {
                ((ChargeIngPresenter) presenter).selectChargingInfo("" + chargingsOrder.getPileId());
                uiHandler.postDelayed(runnable, 10000);
            }
        }
    };

}
