/*
 * Screen that shows a fixed layout with a title and a scroll view, and leads back to the settings
 * screen. Whether the user taps either back control or presses the system back key, it returns to
 * SettingActivity and finishes itself.
 */
package com.fenveto.activity.common;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenveto.R;
import com.fenveto.activity.BaseActivity;
import com.fenveto.activity.leftMenu.SettingActivity;
import com.fenveto.presenter.BasePresenter;

public class MyTimeTypeActivity extends BaseActivity {
    @Bind(R.id.btn_go_back) ImageView btnGoBack;
    @Bind(R.id.tv_go_back) TextView tvGoBack;
    @Bind(R.id.tv_title) TextView tvTitle;
    @Bind(R.id.rl_goods_pay_money) RelativeLayout rlGoodsPayMoney;
    @Bind(R.id.sv_help_q) ScrollView svHelpQ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the presenter already exists while the base class's
        // onCreate runs.
        this.presenter  = new BasePresenter();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_type);
        // Must follow setContentView, since binding finds the views in the content just set.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.btn_go_back,R.id.tv_go_back})
    void back(){
        activityUtil.jumpBackTo(SettingActivity.class);
        finish();
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, then the explicit return to the settings screen.
        super.onBackPressed();
        activityUtil.jumpBackTo(SettingActivity.class);
        finish();
    }
}
