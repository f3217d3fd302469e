/*
 * Covers one charging session for a ChargeIngView. getChargeInfo resolves a scanned code to a
 * charge point, beginCharging opens an order for a pile, selectChargingInfo queries that pile's
 * charging state, and finishChargingOrder ends it. Each method sends one request through the
 * application's HTTP helper and maps every listener callback to a view method, so init must set
 * the view and application first. Both the status query and the finish request can deliver a
 * FinishChargingOrderInfo through onSelectChargingInfoSpecial.
 */
package com.fenveto.presenter.common;

import com.fenveto.app.MainApplication;
import com.fenveto.app.config.Config;
import com.fenveto.callback.FinishChargingOrderCallback;
import com.fenveto.callback.ScancodeCallback;
import com.fenveto.callback.SelectChargingOInfoCallback;
import com.fenveto.callback.StartChargingOrderCallback;
import com.fenveto.callback.bean.data.ChargePointInfo;
import com.fenveto.callback.bean.data.FinishChargingOrderInfo;
import com.fenveto.callback.bean.data.SelectChargingOInfo;
import com.fenveto.callback.bean.data.StartChargeOrderInfo;
import com.fenveto.presenter.BasePresenter;
import com.fenveto.request.bean.common.S_FinishChargingOrderData;
import com.fenveto.request.bean.common.S_ScancodeData;
import com.fenveto.request.bean.common.S_StartChargingOrderData;

/**
 * 开始充电
 */
public class ChargeIngPresenter extends BasePresenter {

    public interface ChargeIngView {
        void onBeginChargeSuccessResponse(StartChargeOrderInfo data);

        void onBeginChargeFailResponse(String msg);
        void onScancodeSuc(ChargePointInfo data);
        void onScancodeFail(String msg);
        void onSelectChargingInfoSuc(SelectChargingOInfo data);

        void onSelectChargingInfoFail(String msg);

        void onFinishChargingOrderSuccessResponse(FinishChargingOrderInfo data);

        void onFinishChargingOrderFailResponse(String msg);

        /**
         * Both selectChargingInfo and finishChargingOrder call this method, so an implementation
         * cannot tell from the call alone which request produced the data.
         */
        void onSelectChargingInfoSpecial(FinishChargingOrderInfo data);
    }

    public ChargeIngPresenter.ChargeIngView view;

    public void init(ChargeIngPresenter.ChargeIngView view, MainApplication application) {
        this.application = application;
        this.view = view;
    }

    public void getChargeInfo(String code){

        // The raw code goes into S_ScancodeData unchanged. The result reaches the view through
        // onScancodeSuc or onScancodeFail.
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
        // Opens a charging order for the pile. The StartChargeOrderInfo or the error text goes to
        // the view's begin-charge methods.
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
    public void selectChargingInfo(String pileId){
        // The status query reuses the start-order request type S_StartChargingOrderData to carry
        // the pile id. Its listener has three outcomes: normal status data, failure text, or a
        // FinishChargingOrderInfo passed on as the special case.
        S_StartChargingOrderData data=new S_StartChargingOrderData(pileId);
        application.initHttp().selectChargingInfo(data, new SelectChargingOInfoCallback(new SelectChargingOInfoCallback.SelectChargingOInfoListener() {
            @Override
            public void onSelectChargingOInfoResponse(SelectChargingOInfo data) {
                view.onSelectChargingInfoSuc(data);
            }

            @Override
            public void onSelectChargingOInfoFailed(String msg) {
                view.onSelectChargingInfoFail(msg);
            }

            @Override
            public void onSelectChargingOinfoSpecial(FinishChargingOrderInfo data) {
                view.onSelectChargingInfoSpecial(data);
            }
        }));
    }
    public void finishChargingOrder(String pileId){
        S_FinishChargingOrderData orderData;
        // Config.isChargeTest chooses the second field of the request. When the flag is set, a
        // fixed literal is sent; otherwise the call sends application.cityCodeNow as it stands at
        // that moment.
        if(Config.isChargeTest){
         orderData=new S_FinishChargingOrderData(pileId,"200000");
        }else{
        orderData=new S_FinishChargingOrderData(pileId,application.cityCodeNow);
        }
        application.initHttp().finishChargingOrder(orderData, new FinishChargingOrderCallback(new FinishChargingOrderCallback.FinishChargingOrderListener() {
            @Override
            public void onFinishChargingOrderResponse(FinishChargingOrderInfo data) {
                view.onFinishChargingOrderSuccessResponse(data);
            }

            @Override
            public void onFinishChargingOrderFailed(String msg) {
                view.onFinishChargingOrderFailResponse(msg);
            }

            @Override
            public void onSelectChargingOinfoSpecial(FinishChargingOrderInfo data) {
                view.onSelectChargingInfoSpecial(data);
            }
        }));
    }

}
