/*
 * Wallet page that shows the user's deposit in yuan, with two controls: one opens
 * RechargeDepositiActivity and the other opens RechargeBackActivity. The deposit is read from the
 * application's user info on each onResume, so the figure is redrawn after returning from either
 * screen.
 */
package com.fenveto.fragment.wallet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenveto.R;
import com.fenveto.activity.money.RechargeBackActivity;
import com.fenveto.activity.money.RechargeDepositiActivity;
import com.fenveto.fragment.BaseFragment;
import com.fenveto.utils.TVUtils;

public class DepositFragment extends BaseFragment {
    @Bind(R.id.tv_deposit_nums)
    TextView tvDepositNums;
    @Bind(R.id.tv_recharge_money_deposit)
    TextView tvRechargeMoneyDeposit;
    @Bind(R.id.tv_recharge_money_back)
    TextView tvRechargeMoneyBack;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_deposit, container, false);
        //防止点击穿透
        v.setOnClickListener(null);
        ButterKnife.bind(this, v);
        return v;
    }
    /**
     * Both handlers navigate through activityUtil from BaseFragment, and neither passes data to
     * the started activity.
     */
    @OnClick(R.id.tv_recharge_money_deposit)
    void addMoney(){
        activityUtil.jumpTo(RechargeDepositiActivity.class);
    }
    @OnClick(R.id.tv_recharge_money_back)
    void backMoney(){
        activityUtil.jumpTo(RechargeBackActivity.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Relies on the views bound in onCreateView and on getUserInfo() returning a non-null
        // object; the amount is formatted by TVUtils.toYuanString after a ¥ sign.
        tvDepositNums.setText("¥"+TVUtils.toYuanString(application.getUserInfo().getDeposit()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
