/*
 * Runs the top-up flow for a deposit. addMoney posts a temporary charge, and readyRecharge
 * prepares a payment order sent with charge category "D". Both set application.addMoneyType to
 * false, marking the pending top-up as a deposit for whatever reads that shared flag.
 * readyRecharge saves the amount in application.addMoneyNum when the order comes back. init must
 * run first.
 */
package com.fenveto.presenter.money;

import com.fenveto.app.MainApplication;
import com.fenveto.callback.GeneralStringCallback;
import com.fenveto.callback.ReadyRechargeCallback;
import com.fenveto.callback.UserInfoCallback;
import com.fenveto.callback.bean.data.ReadyRechargeData;
import com.fenveto.callback.bean.data.UserInfo;
import com.fenveto.interfaces.presenter.GeneralStringListener;
import com.fenveto.interfaces.presenter.UserInfoListener;
import com.fenveto.presenter.BasePresenter;
import com.fenveto.request.bean.common.S_ChargeData;
import com.fenveto.request.bean.common.S_TempChargeData;

public class RechargeDepositPresenter extends BasePresenter {

    public void init(RechargeDepositView view, MainApplication applciation) {
        this.application = applciation;
        this.view = view;
    }

    public void addMoney(String type, int money) {
        // The flag is set before the request, so it holds whether or not the call succeeds.
        application.addMoneyType = false;
        application.initHttp().addMoneyTemp(new S_TempChargeData(type, money), new GeneralStringCallback(new GeneralStringListener() {
            @Override
            public void onResponseSuccess(String msg) {
                view.onRechargeTempSuccessResponse(msg);
                // Both callbacks of this follow-up user-info request have empty bodies, so its
                // response reaches neither the application nor the view.
                application.initHttp().getUserInfo(new UserInfoCallback(new UserInfoListener() {
                    @Override
                    public void onUserInfoResponse(UserInfo msg) {
                    }

                    @Override
                    public void onUserInfoFailed(String msg) {

                    }
                }));
            }

            @Override
            public void onResponseFailed(String msg) {
                view.onRechargeTempFailResponse(msg);
            }
        }));
    }

    /**
     * Unlike the balance version, every channel, including WeChat, goes straight to
     * onRechargeDepositSuccessResponse with the raw order data.
     */
    public void readyRecharge(String bankCategory, final int money) {
        application.addMoneyType = false;
        S_ChargeData data = new S_ChargeData();
        data.setBankCategory(bankCategory);
        data.setChargeCategory("D");
        data.setMoney(money);
        data.setMoneyUse("会员充值");
        data.setReturnURL(application.ip);
        application.initHttp().readyRecharge(data, new ReadyRechargeCallback(new ReadyRechargeCallback.ReadyRechargeListener() {
            @Override
            public void onReadyRechargeResponse(ReadyRechargeData msg) {
                // The amount is stored only once the order is accepted, matching the balance flow.
                application.addMoneyNum = money;
                view.onRechargeDepositSuccessResponse(msg);
            }

            @Override
            public void onReadyRechargeFailed(String msg) {
                view.onRechargeDepositFailResponse(msg);

            }
        }));
    }

    public interface RechargeDepositView {
        void onRechargeDepositSuccessResponse(ReadyRechargeData msg);

        void onRechargeDepositFailResponse(String msg);

        void onRechargeTempSuccessResponse(String msg);

        void onRechargeTempFailResponse(String msg);

        /**
         * 刷新押金
         */
        void onRefresh();
    }

    public RechargeDepositView view;
}
