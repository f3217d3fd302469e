/*
 * Shows a charging screen whose stop control, when tapped, changes only its own look. onCreate
 * inflates and binds the layout, and stopCharge restyles the stop text.
 */
package com.fenveto.activity.common;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenveto.R;
import com.fenveto.activity.BaseActivity;

public class ChargeIngActivity extends BaseActivity {

    @Bind(R.id.tv_charge_money)
    TextView tvChargeMoney;
    @Bind(R.id.tv_stop_charge)
    TextView tvStopCharge;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charge_ing);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_stop_charge)
    void stopCharge() {
        // Only the appearance changes here; no presenter call or charging state is involved.
        tvStopCharge.setBackgroundResource(R.drawable.btn_backgroud_order_pass_yellow);
        tvStopCharge.setTextColor(Color.WHITE);
    }
}
