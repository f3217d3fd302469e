/*
 * Asks for the user's charging order in progress. getSelectCharging sends a request with no
 * parameters and passes the ChargingsOrder, or the error text, to the view set by init or setView.
 * This view interface is called CouponView but is its own type, separate from the coupon
 * presenters' interfaces of that name.
 */
package com.fenveto.presenter.common;

import com.fenveto.app.MainApplication;
import com.fenveto.callback.SelectChargingCallback;
import com.fenveto.callback.bean.data.ChargingsOrder;
import com.fenveto.presenter.BasePresenter;

/**
 * 正在充电的订单
 */
public class ChargingPresenter extends BasePresenter {
    public interface CouponView {
        void onSelectChargingSuc(ChargingsOrder result );
        void onSelectChargingFail(String msg);
    }

    public ChargingPresenter.CouponView view;

    public ChargingPresenter.CouponView getView() {
        return view;
    }

    public void setView(ChargingPresenter.CouponView view) {
        this.view = view;
    }


    public void init(ChargingPresenter.CouponView view, MainApplication application) {
        this.application = application;
        this.view = view;

    }

    public void getSelectCharging(  ) {
      application.initHttp().getSelectCharging(new SelectChargingCallback(new SelectChargingCallback.SelectChargingListener() {

          @Override
          public void onSelectChargingResponse(ChargingsOrder result) {
              // The order object goes to the view unchanged.
              view.onSelectChargingSuc(result);
          }

          @Override
          public void onSelectChargingFailed(String msg) {
              view.onSelectChargingFail(msg);
          }
      }));
    }

}
