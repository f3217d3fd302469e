/*
 * Looks up charging stations near the user and the piles of one station. selectStattionList sends
 * the application's current longitude and latitude with a fixed radius and page, and
 * getChargePointData sends a station id. Station results go to onStationSuc or onStationFail. Pile
 * results go to onChargePointSuccessResponse or onChargePointFailResponse. The view can be set by
 * init or setLoadView.
 */
package com.fenveto.presenter.common;

import com.fenveto.app.MainApplication;
import com.fenveto.callback.SelectPileCallback;
import com.fenveto.callback.SelectStationListCallback;
import com.fenveto.callback.bean.data.SelectPileInfo;
import com.fenveto.callback.bean.data.SelectStationData;
import com.fenveto.presenter.BasePresenter;
import com.fenveto.request.bean.common.S_SelectPileData;
import com.fenveto.request.bean.common.S_SelectStationData;

import java.util.List;

/**
 * 充电点
 */
public class ChargePointPresenter extends BasePresenter {

    public interface ChargePointView {
        void onChargePointSuccessResponse(List<SelectPileInfo> data);

        void onChargePointFailResponse(String msg);

        void onStationSuc(List<SelectStationData> data);

        void onStationFail(String msg);
    }

    public ChargePointView view;

    public ChargePointView getLoadView() {
        return view;
    }

    public void setLoadView(ChargePointView view) {
        this.view = view;
    }


    public void init(ChargePointView view, MainApplication application) {
        this.application = application;
        this.view = view;
    }
    //桩点列表
    public void selectStattionList() {
        S_SelectStationData data = new S_SelectStationData();
        // The coordinates are read while the request is built, so a later location change does not
        // alter a request already sent.
        data.setLng(application.longitude);
        data.setLat(application.latitude);
        // The radius is the string "5000" and the page is always 1, so this method only ever asks
        // for the first page of results.
        data.setRadius("5000");
        data.setPage(1);
        application.initHttp().selectStattionList(data, new SelectStationListCallback(new SelectStationListCallback.SelectStationListListener() {
            @Override
            public void onSelectStationListResponse(List<SelectStationData> data) {
                view.onStationSuc(data);
            }

            @Override
            public void onSelectStationListFailed(String msg) {
                view.onStationFail(msg);
            }
        }));
    }

    /**
     * 充电桩
     */
    public void getChargePointData(String stationId) {
        // stationId goes into S_SelectPileData unchanged. The pile list or the error text goes to
        // the view.
        application.initHttp().selectPilelist(new S_SelectPileData(stationId), new SelectPileCallback(new SelectPileCallback.SelectPileListener() {
            @Override
            public void onSelectPileResponse(List<SelectPileInfo> data) {
                view.onChargePointSuccessResponse(data);
            }

            @Override
            public void onSelectPileFailed(String msg) {
                view.onChargePointFailResponse(msg);
            }
        }));
    }
}
