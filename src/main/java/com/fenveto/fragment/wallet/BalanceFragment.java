/*
 * Wallet page that shows the user's balance in yuan, with a control that opens
 * RechargeBalanceActivity. The balance is read from the application's user info in onResume, so it
 * is redrawn every time the fragment resumes, including on return from the recharge screen.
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
import com.fenveto.activity.money.RechargeBalanceActivity;
import com.fenveto.fragment.BaseFragment;
import com.fenveto.utils.TVUtils;

public class BalanceFragment extends BaseFragment {

    @Bind(R.id.tv_recharge_money_balance)
    TextView tvRechargeMoneyBalance;
    @Bind(R.id.tv_banlance_nums)
    TextView tvBanlanceNums;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_balance, container, false);
        //防止点击穿透
        v.setOnClickListener(null);
        ButterKnife.bind(this, v);
        return v;
    }

    /**
     * Bound to tv_recharge_money_balance; navigation goes through activityUtil from BaseFragment,
     * and no data is passed to the started activity.
     */
    @OnClick(R.id.tv_recharge_money_balance)
    void addMoney(){
        activityUtil.jumpTo(RechargeBalanceActivity.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Relies on the views bound in onCreateView, which runs before onResume, and on
        // getUserInfo() returning a non-null object; the amount is formatted by
        // TVUtils.toYuanString after a ¥ sign.
        tvBanlanceNums.setText("¥" + TVUtils.toYuanString(application.getUserInfo().getBalance()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
