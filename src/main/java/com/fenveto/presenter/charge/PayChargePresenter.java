/*
 * Starts a member top-up. readyRecharge builds an S_ChargeData request from the chosen bank
 * category and amount, sends it through the application's HTTP helper, and passes the server's
 * reply or failure text to the PayChargeView. init must run first, because readyRecharge reads
 * both fields it sets.
 */
package com.fenveto.presenter.charge;

import com.fenveto.app.MainApplication;
import com.fenveto.callback.ReadyRechargeCallback;
import com.fenveto.callback.bean.data.ReadyRechargeData;
import com.fenveto.presenter.BasePresenter;
import com.fenveto.request.bean.common.S_ChargeData;

/**
 * Description: 支付充值
 */
public class PayChargePresenter extends BasePresenter {

    public interface PayChargeView {
        void onPayChargeResponse(ReadyRechargeData msg);

        void onPayChargeFailResponse(String msg);

        void onRefresh();
    }

    public PayChargeView view;


    public void init(PayChargeView view, MainApplication application) {
        this.application = application;
        this.view = view;
    }

    public void readyRecharge(String bankCategory, int money) {
        // Only bankCategory and money come from the caller. The category "B", the purpose text and
        // the return URL from application.ip are the same on every call.
        S_ChargeData chargeData = new S_ChargeData();
        chargeData.setBankCategory(bankCategory);
        chargeData.setChargeCategory("B");
        chargeData.setMoney(money);
        chargeData.setMoneyUse("会员充值");
        chargeData.setReturnURL(application.ip);
        // This shared application flag is set before the request goes out, so it stays set even if
        // the request later fails.
        application.addMoneyType = true;
        application.initHttp().readyRecharge(chargeData, new ReadyRechargeCallback(new ReadyRechargeCallback.ReadyRechargeListener() {
            @Override
            public void onReadyRechargeResponse(ReadyRechargeData msg) {
                view.onPayChargeResponse(msg);
            }

            @Override
            public void onReadyRechargeFailed(String msg) {
                view.onPayChargeFailResponse(msg);
            }
        }));
    }
}
