/*
 * Screen for starting a charge after a QR scan. On each resume it reads the pile code from the
 * "2d_code" intent extra, shows it, and asks the presenter for that pile's info, which arrives in
 * onScancodeSuc. Tapping begin-charge shows a progress overlay and starts charging with the pile's
 * id. On success, ChargeIngActivity opens with the order info and pile id, while a failure shows a
 * dialog. With Config.isChargeTest set, fixed values stand in for the scanned code and pile id, so
 * the flow runs without a scan.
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
import com.fenveto.activity.MainActivity;
import com.fenveto.activity.leftMenu.QrScanActivity;
import com.fenveto.app.config.Config;
import com.fenveto.callback.bean.data.ChargePointInfo;
import com.fenveto.callback.bean.data.StartChargeOrderInfo;
import com.fenveto.presenter.common.BeginChargePresenter;
import com.fenveto.utils.MLog;
import com.fenveto.utils.StringUtils;
import com.fenveto.utils.ToastUtils;

import materialdesign.views.ProgressBarCircularIndeterminate;

public class BeginChargeActivity extends BaseActivity
{
    /**
     * Re-read on every resume; replaced by a fixed value when Config.isChargeTest is set.
     */
    private String code;
    /**
     * Null until the pile-info reply arrives; beginCharge refuses to start while it is null
     * outside test mode.
     */
    private ChargePointInfo chargePointInfo;
    @Bind(R.id.tv_go_back)
    TextView tvGoBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rl_goods_pay_money)
    RelativeLayout rlGoodsPayMoney;
    @Bind(R.id.tv_begin_charge)
    TextView tvBeginCharge;
    @Bind(R.id.progress_circular)
    ProgressBarCircularIndeterminate progressCircular;
    @Bind(R.id.layout_progress)
    RelativeLayout layoutProgress;
    @Bind(R.id.tv_tips_progress)
    TextView tvTipsProgress;
    @Bind(R.id.ibtn_tobar_cal)
    ImageView ibtnTobarCal;
    @Bind(R.id.layout_progress_content)
    RelativeLayout layoutProgressContent;
    @Bind(R.id.tv_pileId)
    TextView tvPileId;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // The presenter is assigned ahead of super.onCreate, the same order LoadActivity uses.
        presenter = new BeginChargePresenter();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_begin_charge);
        ButterKnife.bind(this);
    }

    @Override
    protected void onStart()
    {
        super.onStart();

        ((BeginChargePresenter)presenter).init(new BeginChargePresenter.BeginChargeView()
        {
            // 扫描成功
            @Override
            public void onScancodeSuc(ChargePointInfo data) {
                chargePointInfo = data;
            }

            // 扫描失败
            @Override
            public void onScancodeFail(String msg) {
                ToastUtils.show(mContext,msg);
                // A failed scan sends the user back to the scanner, in place of this screen.
                activityUtil.jumpTo(QrScanActivity.class);
                finish();
            }

            @Override
            public void onBeginChargeSuccessResponse(StartChargeOrderInfo result)
            {
                dismissProgress();
                try {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("StartChargeOrderInfo", result);
                    Log.e("LOG", "nuhao" + result);
                    // Outside test mode a null chargePointInfo makes getId throw; the catch logs
                    // it and no screen opens.
                    bundle.putString("chargepointinfoid", Config.isChargeTest ? "11933" : chargePointInfo.getId());
                    activityUtil.jumpTo(ChargeIngActivity.class, bundle);
                } catch (Exception e) {
                    MLog.e(e.toString());
                }
            }

            @Override
            public void onBeginChargeFailResponse(String msg)
            {
                dismissProgress();
                // The failure message appears in a dialog and the user stays here to retry.
                showBuider(msg);
            }


        }, application);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume re-reads the code and requests the pile info again, so returning to this
        // screen refreshes chargePointInfo.
        code = getIntent().getStringExtra("2d_code");
        if (Config.isChargeTest) {
            code = "9001709";
        }
        tvPileId.setText("您当前桩号："+code);
        ((BeginChargePresenter)presenter).getChargeInfo(code);

    }

    @OnClick(R.id.tv_begin_charge)
    void beginCharge()
    {
        // Nothing to start until the scan's reply has named the pile.
        if (chargePointInfo == null && !Config.isChargeTest) {
            return;
        }
        // The overlay goes up before the request; both response callbacks take it down through
        // dismissProgress.
        showProgress();

        if (Config.isChargeTest) {
            ((BeginChargePresenter)presenter).beginCharging("11933");
        } else {
            ((BeginChargePresenter)presenter).beginCharging(chargePointInfo.getId());
        }
    }

    @OnClick(R.id.tv_go_back)
    void back()
    {
        activityUtil.jumpBackTo(MainActivity.class);
        finish();
    }

    @OnClick(R.id.ibtn_tobar_cal)
    void call()
    {
        callPhone(" 400-000-0000");
    }

    @Override
    protected void showProgress()
    {
        super.showProgress();
        layoutProgressContent.setVisibility(View.VISIBLE);
    }

    @Override
    protected void updateProgressTips(final String tips)
    {
        super.updateProgressTips(tips);
        // The text is set on the UI thread; empty tips, or an overlay that is not showing, leave
        // it unchanged.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!StringUtils.isEmpty(tips)) {
                    if (layoutProgressContent.isShown()) {
                        tvTipsProgress.setText(tips);
                    }
                }
            }
        });
    }

    @Override
    protected void dismissProgress()
    {
        super.dismissProgress();
        // Hiding is posted through uiHandler, so it runs on that handler's thread whichever thread
        // called dismissProgress.
        uiHandler.post(new Runnable()
        {
            @Override
            public void run()
            {
                layoutProgressContent.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0)
        {
            // While the overlay is visible, back only hides it; only the overlay's visibility
            // changes here, and no request is cancelled.
            if (layoutProgressContent.getVisibility() == View.VISIBLE) {
                layoutProgressContent.setVisibility(View.GONE);
            } else {
                activityUtil.jumpBackTo(MainActivity.class);
                finish();
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }
}
