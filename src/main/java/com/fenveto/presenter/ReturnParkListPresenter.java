/*
 * Fetches the return parks for the application's current city code and passes either the list,
 * unsorted, or the failure message straight to the view. init must run first: it stores the view
 * and application, builds one reusable callback and fires the first request.
 */
package com.fenveto.presenter;

import com.fenveto.app.MainApplication;
import com.fenveto.callback.ReturnParkListCallback;
import com.fenveto.callback.bean.data.ParkInfo;
import com.fenveto.interfaces.view.ReturnParkListView;
import com.fenveto.request.bean.common.S_ReturnParkListData;

import java.util.List;

/**
 * 还放点Presenter逻辑
 */

public class ReturnParkListPresenter extends BasePresenter implements ReturnParkListCallback.ReturnParkListListener {
    private MainApplication application;
    private ReturnParkListCallback callback;
    private ReturnParkListView view;

    public void init(ReturnParkListView view,MainApplication application){
        this.application = application;
        this.view = view;
        callback = new ReturnParkListCallback(this);
        getParkList();
    }

    /**
     * Each call reuses the same callback, so every response comes back to this presenter's two
     * listener methods.
     */
    public void getParkList() {
        S_ReturnParkListData data = new S_ReturnParkListData(application.cityCodeNow);
        application.initHttp().getParkList(data, callback);
    }

    @Override
    public void onParkListResponse(List<ParkInfo> parks) {
        view.getParkListSuccess(parks);
    }

    @Override
    public void onGetParkListFailed(String msg) {
        view.getParkListFailed(msg);
    }
}
