/*
 * Posts a temporary charge for the page shown while a top-up is in progress. On success it reloads
 * the user info, saves it in the application and asks the view to refresh. Unlike the other
 * recharge presenters, it leaves application.addMoneyType untouched. init must run first.
 */
package com.fenveto.presenter.money;

import com.fenveto.app.MainApplication;
import com.fenveto.callback.GeneralStringCallback;
import com.fenveto.callback.UserInfoCallback;
import com.fenveto.callback.bean.data.UserInfo;
import com.fenveto.interfaces.presenter.GeneralStringListener;
import com.fenveto.interfaces.presenter.UserInfoListener;
import com.fenveto.presenter.BasePresenter;
import com.fenveto.request.bean.common.S_TempChargeData;

/**
 * 充值中页面
 */

public class RechargeIngPresenter extends BasePresenter {

    public void init(RechargeIngView view, MainApplication applciation) {
        this.application = applciation;
        this.view = view;
    }

    public void addMoney(String type, int money) {
        application.initHttp().addMoneyTemp(new S_TempChargeData(type, money), new GeneralStringCallback(new GeneralStringListener() {
            @Override
            public void onResponseSuccess(String msg) {
                view.onRechargeIngSuccessResponse(msg);
                // The refresh starts only after the charge succeeds. If the refresh fails, the
                // view has already been told of success and onRefresh never fires.
                application.initHttp().getUserInfo(new UserInfoCallback(new UserInfoListener() {
                    @Override
                    public void onUserInfoResponse(UserInfo msg) {
                        application.saveUserInfo(msg);
                        view.onRefresh();
                    }

                    @Override
                    public void onUserInfoFailed(String msg) {

                    }
                }));
            }

            @Override
            public void onResponseFailed(String msg) {
                view.onRechargeIngFailResponse(msg);
            }
        }));
    }

    public interface RechargeIngView {
        void onRechargeIngSuccessResponse(String msg);

        void onRechargeIngFailResponse(String msg);

        void onRefresh();
    }

    public RechargeIngView view;
}
