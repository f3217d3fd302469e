/*
 * Loads the user's charging order history one page at a time. getChargehistory requests a page and
 * forwards the list of DatasBean entries, or the error text, to the ChargeHistoryView set by init.
 */
package com.fenveto.presenter.common;

import android.util.Log;

import com.fenveto.app.MainApplication;
import com.fenveto.callback.SelectChargingOrderCallback;
import com.fenveto.callback.bean.data.Datas;
import com.fenveto.presenter.BasePresenter;
import com.fenveto.request.bean.common.S_SelectChargingOrderData;

import java.util.List;

/**
 * 充电历史
 */
public class ChargeHistoryPresenter extends BasePresenter {

    public interface ChargeHistoryView {
        void onChargeHistorySuccessResponse(List<Datas.DatasBean> data);

        void onChargeHistoryFailResponse(String msg);
    }

    public ChargeHistoryView view;

    public void init(ChargeHistoryView view, MainApplication application) {
        this.application = application;
        this.view = view;

    }


    public void getChargehistory(int page) {
        // The page size is fixed at 10 and only the page number comes from the caller. For
        // example, page 3 builds a request with page 3 and size 10.
        S_SelectChargingOrderData orderData=new S_SelectChargingOrderData(page,10);
        // The member id is written to the Android log at error level before every request.
        Log.e("LOG","会员id"+application.getMemberID());
        application.initHttp().selectChargingOrder(orderData, new SelectChargingOrderCallback(new SelectChargingOrderCallback.SelectChargingOrderListener() {
            @Override
            public void onSelectChargingOrderResponse(List<Datas.DatasBean> data) {
              view.onChargeHistorySuccessResponse(data);
            }

            @Override
            public void onSelectChargingOrderFailed(String msg) {
                view.onChargeHistoryFailResponse(msg);

            }
        }));
    }




}
