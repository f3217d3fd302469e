/*
 * Submits a refund request built from the bank details the user typed, plus the deposit amount and
 * phone number taken from the cached user info, then reports the outcome to the view. On success
 * it also refetches the user info and stores it in the application, so the cached deposit reflects
 * the refund. A failure of that refresh is ignored. init must run before backMoney.
 */
package com.fenveto.presenter.money;

import com.fenveto.app.MainApplication;
import com.fenveto.callback.GeneralStringCallback;
import com.fenveto.callback.UserInfoCallback;
import com.fenveto.callback.bean.data.UserInfo;
import com.fenveto.interfaces.presenter.GeneralStringListener;
import com.fenveto.interfaces.presenter.UserInfoListener;
import com.fenveto.presenter.BasePresenter;
import com.fenveto.request.bean.common.S_ReturnMoneyData;

/**
 * 退款申请
 */

public class RechargeBackPresenter extends BasePresenter {

    public void init(RechargeBackView view, MainApplication applciation) {
        this.application = applciation;
        this.view = view;
    }

    /**
     * The amount is not passed in. It is always the whole deposit from application.getUserInfo(),
     * so that must be non-null here. reason is sent as both the reason and the remark.
     */
    public void backMoney(String name, String bankName, String cno, String reason) {
        S_ReturnMoneyData data = new S_ReturnMoneyData();
        data.setBankCard(cno);//银行卡号
        data.setBankCardUserName(name);//开户名
        data.setBankName(bankName);//银行
        data.setMoney(application.getUserInfo().getDeposit());
        data.setReason(reason);//退款原因
        data.setRefundUserMoblie(application.getUserInfo().getPhone());
        data.setRemark(reason);//备注
        data.setChargeCategory("D");
        application.initHttp().returnMoney(data, new GeneralStringCallback(new GeneralStringListener() {
            @Override
            public void onResponseSuccess(String response) {
                // The view is told of success before the user-info refresh starts, so at that
                // moment it can still see the old deposit.
                view.onRechargeBackSuccessResponse(response);
                application.initHttp().getUserInfo(new UserInfoCallback(new UserInfoListener() {
                    @Override
                    public void onUserInfoResponse(UserInfo msg) {
                        application.saveUserInfo(msg);
                    }

                    @Override
                    public void onUserInfoFailed(String msg) {
                    }
                }));
            }

            @Override
            public void onResponseFailed(String msg) {
                view.onRechargeBackFailResponse(msg);
            }
        }));
    }

    public interface RechargeBackView {
        void onRechargeBackSuccessResponse(String msg);

        void onRechargeBackFailResponse(String msg);
    }

    public RechargeBackView view;
}
