package com.fenveto.activity.leftMenu;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.fenveto.R;
import com.fenveto.activity.BaseActivity;
import com.fenveto.activity.charge.BeginChargeActivity;
import com.fenveto.app.config.Config;
import com.fenveto.presenter.BasePresenter;

/**
 * 扫一扫: reads a charge pile's code and opens BeginChargeActivity with it under Config.CODE.
 * The camera's decoder hands its text to onScanResult.
 */
public class QrScanActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // BaseActivity.onCreate calls the presenter, so it is set first.
        presenter = new BasePresenter();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_scan);
        findViewById(R.id.tv_go_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * The decoded text of a scanned code. An empty result is ignored and scanning goes on.
     */
    public void onScanResult(String text) {
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(text.trim())) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString(Config.CODE, text.trim());
        activityUtil.jumpTo(BeginChargeActivity.class, bundle);
        finish();
    }
}
