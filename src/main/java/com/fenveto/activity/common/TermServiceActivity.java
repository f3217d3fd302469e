/*
 * Shows the terms screen with a plain BasePresenter, binding its views after the layout is set.
 * Its only action returns to RegisterFirActivity.
 */
package com.fenveto.activity.common;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenveto.R;
import com.fenveto.activity.BaseActivity;
import com.fenveto.presenter.BasePresenter;

/**
 * 条款说明
 */

public class TermServiceActivity extends BaseActivity {

    @Bind(R.id.btn_go_back)
    TextView btnGoBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rl_goods_pay_money)
    RelativeLayout rlGoodsPayMoney;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the presenter field is filled when the base onCreate runs.
        presenter = new BasePresenter();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_term_service);
        ButterKnife.bind(this);
    }


    @OnClick(R.id.btn_go_back)
    void pass() {
        // Navigation only: this method does not call finish() itself.
        activityUtil.jumpBackTo(RegisterFirActivity.class);
    }
}
