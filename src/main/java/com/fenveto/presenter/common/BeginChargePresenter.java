/*
 * Handles the start of a charge. getChargeInfo sends a scanned code and reports the charge point
 * it matches, and beginCharging sends a pile id to open a charging order. Each request builds its
 * own request object and sends success or failure to the matching BeginChargeView method, so init
 * must supply the view and application first. Nothing here carries the scanned charge point into
 * beginCharging, so the caller has to pass the pile id itself.
 */
package com.fenveto.presenter.common;

import com.fenveto.app.MainApplication;
import com.fenveto.callback.ScancodeCallback;
import com.fenveto.callback.StartChargingOrderCallback;
import com.fenveto.callback.bean.data.ChargePointInfo;
import com.fenveto.callback.bean.data.StartChargeOrderInfo;
import com.fenveto.presenter.BasePresenter;
import com.fenveto.request.bean.common.S_ScancodeData;
import com.fenveto.request.bean.common.S_StartChargingOrderData;

/**
 * 开始充电
 */
public class BeginChargePresenter extends BasePresenter {

    public interface BeginChargeView {
        void onBeginChargeSuccessResponse(StartChargeOrderInfo data);

        void onBeginChargeFailResponse(String msg);
        void onScancodeSuc(ChargePointInfo data);

        void onScancodeFail(String msg);
    }

    public BeginChargePresenter.BeginChargeView view;

    public void init(BeginChargePresenter.BeginChargeView view, MainApplication application) {
        this.application = application;
        this.view = view;
    }

    public void getChargeInfo(String code){
        // The raw code goes into S_ScancodeData unchanged, with no check here for a null or empty
        // code.
        S_ScancodeData chargeData = new S_ScancodeData(code);
        application.initHttp().scancode(chargeData, new ScancodeCallback(new ScancodeCallback.ScancodeListener() {
            @Override
            public void onScancodeSuccess(ChargePointInfo data) {
                view.onScancodeSuc(data);

            }

            @Override
            public void onScancodeFailed(String msg) {
                view.onScancodeFail(msg);
            }
        }));
    }
    public void beginCharging(String pileId) {
        // Opens a charging order for one pile. The resulting StartChargeOrderInfo or the error
        // text goes to the view.
        S_StartChargingOrderData data=new S_StartChargingOrderData(pileId);
        application.initHttp().startchargingorder(data, new StartChargingOrderCallback(new StartChargingOrderCallback.StartChargingOrderListener() {
            @Override
            public void onStartChargingOrderResponse(StartChargeOrderInfo data) {
                view.onBeginChargeSuccessResponse(data);
            }

            @Override
            public void onStartChargingOrderFailed(String msg) {
                view.onBeginChargeFailResponse(msg);
            }
        }));
    }


}
