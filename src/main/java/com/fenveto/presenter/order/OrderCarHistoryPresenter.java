/*
 * Loads past car orders for the attached view, ten per request. init stores the view and
 * application and immediately requests with start "1". The order list and any error message are
 * passed straight through to the view.
 */
package com.fenveto.presenter.order;

import com.fenveto.app.MainApplication;
import com.fenveto.callback.GetOldOrderInfoCallback;
import com.fenveto.callback.bean.data.CarOrderListItem;
import com.fenveto.presenter.BasePresenter;
import com.fenveto.request.bean.common.S_GetOldOrderData;

import java.util.List;

/**
 * 历史订单
 */

public class OrderCarHistoryPresenter extends BasePresenter {

    public void init(OrderCarHistoryView view, MainApplication applciation) {
        this.application = applciation;
        this.view = view;
        getOldCarOrderList("1");
    }

    public void getOldCarOrderList(String start) {
        // start is sent unchanged, with the size fixed at "10". The view receives the list exactly
        // as returned, with no filtering.
        S_GetOldOrderData data = new S_GetOldOrderData(start, "10");
        application.initHttp().getOldCarOrderList(data, new GetOldOrderInfoCallback(new GetOldOrderInfoCallback.GetOldOrderInfoListener() {
            @Override
            public void onGetOldOrderInfoResponse(List<CarOrderListItem> carOrderListItems) {
                view.onOrderCarHistorySuccessResponse(carOrderListItems);
            }

            @Override
            public void onGetOldOrderInfoFailed(String msg) {
                view.onOrderCarHistoryFailResponse(msg);
            }
        }));
    }

    public interface OrderCarHistoryView {
        void onOrderCarHistorySuccessResponse(List<CarOrderListItem> msg);

        void onOrderCarHistoryFailResponse(String msg);
    }

    public OrderCarHistoryView view;
}
