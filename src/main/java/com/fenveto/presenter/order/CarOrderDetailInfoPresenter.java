/*
 * Fetches the details of a single car order by order number and forwards either the parsed
 * CarDetailInfo or the error message to the attached view. init must run before getOrderDetail,
 * because the request and its callback use the stored application and view.
 */
package com.fenveto.presenter.order;

import com.fenveto.app.MainApplication;
import com.fenveto.callback.GetOrderDetailCallback;
import com.fenveto.callback.bean.data.CarDetailInfo;
import com.fenveto.presenter.BasePresenter;
import com.fenveto.request.bean.common.S_GetOrderDetailData;

public class CarOrderDetailInfoPresenter extends BasePresenter {

    public void init(CarOrderDetailInfoView view, MainApplication applciation) {
        this.application = applciation;
        this.view = view;
    }

    /**
     * Loads one order's details; a failure goes to onCarOrderDetailInfoFailResponse.
     */
    public void getOrderDetail(String orderNo) {
        // The second request field is always an empty string; only the order number varies between
        // calls.
        S_GetOrderDetailData data = new S_GetOrderDetailData(orderNo, "");
        application.initHttp().getOrderDetail(data, new GetOrderDetailCallback(new GetOrderDetailCallback.GetOrderDetailListener() {
            @Override
            public void onGetOrderDetailResponse(CarDetailInfo carDetailInfo) {
                view.onCarOrderDetailInfoSuccessResponse(carDetailInfo);
            }

            @Override
            public void onGetOrderDetailFailed(String msg) {
                view.onCarOrderDetailInfoFailResponse(msg);
            }
        }));
    }

    public interface CarOrderDetailInfoView {
        void onCarOrderDetailInfoSuccessResponse(CarDetailInfo msg);

        void onCarOrderDetailInfoFailResponse(String msg);
    }

    public CarOrderDetailInfoView view;
}
