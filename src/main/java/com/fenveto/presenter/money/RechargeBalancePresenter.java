/*
 * Starts a balance top-up for the attached view in one of two ways: addMoney posts a temporary
 * charge, and readyRecharge asks the server to prepare a payment order and routes the result by
 * payment channel. Both set application.addMoneyType to true, while RechargeDepositPresenter sets
 * the same shared flag to false, so the application records which kind of top-up is in progress.
 * readyRecharge also stores the amount in application.addMoneyNum once the order is ready. init
 * must be called first.
 */
package com.fenveto.presenter.money;

import com.alibaba.fastjson.JSON;
import com.fenveto.app.MainApplication;
import com.fenveto.callback.GeneralStringCallback;
import com.fenveto.callback.ReadyRechargeCallback;
import com.fenveto.callback.bean.data.ReadyRechargeData;
import com.fenveto.callback.bean.data.WeixinPayData;
import com.fenveto.interfaces.presenter.GeneralStringListener;
import com.fenveto.presenter.BasePresenter;
import com.fenveto.request.bean.common.S_ChargeData;
import com.fenveto.request.bean.common.S_TempChargeData;
import com.fenveto.utils.weixinpay.PayData;

/**
 * 充值余额
 */

public class RechargeBalancePresenter extends BasePresenter implements GeneralStringListener {

    public void init(RechargeBalanceView view, MainApplication applciation) {
        this.application = applciation;
        this.view = view;
    }

    public void addMoney(final String type, final int money) {
        // The flag is set before the request, so it holds whatever the response turns out to be.
        application.addMoneyType = true;
        application.initHttp().addMoneyTemp(new S_TempChargeData(type, money), new GeneralStringCallback(new GeneralStringListener() {
            @Override
            public void onResponseSuccess(String msg) {
                view.onRechargeTempResponse(msg);
            }

            @Override
            public void onResponseFailed(String msg) {
                view.onRechargeTempFailResponse(msg);

            }
        }));
    }

    public void readyRecharge(final String bankCategory, final int money) {
        // bankCategory is kept in a field as well as in the request. "B" is the charge category
        // sent for this kind of top-up, where the deposit presenter sends "D".
        this.bankCategory = bankCategory;
        S_ChargeData data = new S_ChargeData();
        data.setBankCategory(bankCategory);
        data.setChargeCategory("B");
        data.setMoney(money);
        data.setMoneyUse("会员充值");
        data.setReturnURL(application.ip);
        application.addMoneyType = true;
        application.initHttp().readyRecharge(data, new ReadyRechargeCallback(new ReadyRechargeCallback.ReadyRechargeListener() {
            @Override
            public void onReadyRechargeResponse(ReadyRechargeData msg) {
                // The amount is recorded only when the server accepts the order, not on failure.
                application.addMoneyNum = money;
                // WeChat gets its own call; Alipay, UnionPay and Tenpay pay the order string.
                if (!bankCategory.equals("WX")) {
                    view.onRechargeBalanceSuccessResponse(msg);
                } else {
                    // For WeChat, the order's requestData holds JSON that is parsed into
                    // WeixinPayData. Its values are written to static fields of PayData, so they
                    // are shared across the process and replace any earlier values before the view
                    // starts payment.
                    WeixinPayData wx = JSON.parseObject(msg.getRequestData(), WeixinPayData.class);
                    PayData.API_KEY = wx.getApiKey();
                    PayData.APP_ID = wx.getAppId();
                    PayData.MCH_ID = wx.getMchId();
                    PayData.WEIXINBACKURL = wx.getNotifyUrl();
                    view.onWeixinSuc(wx);
                }

            }

            @Override
            public void onReadyRechargeFailed(String msg) {
                view.onRechargeBalanceFailResponse(msg);

            }
        }));
    }

    /**
     * This method and onResponseFailed have empty bodies. The requests in this class pass their
     * own anonymous listeners instead.
     */
    @Override
    public void onResponseSuccess(String msg) {

    }

    @Override
    public void onResponseFailed(String msg) {

    }

    public interface RechargeBalanceView {
        void onRechargeBalanceSuccessResponse(ReadyRechargeData msg);

        void onRechargeBalanceFailResponse(String msg);

        void onRechargeTempResponse(String msg);

        void onRechargeTempFailResponse(String msg);

        void onWeixinSuc(WeixinPayData weixinPayData);

        /**
         * 刷新余额
         */
        void onRefresh();
    }

    public RechargeBalanceView view;

    private String bankCategory;
}
