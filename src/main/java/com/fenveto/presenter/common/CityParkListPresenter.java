/*
 * Loads a city list and then car parks. getAreacodeData sends a request built from the user's
 * phone number. After passing the cities to the view, it asks for the parks of the first city in
 * the list. sendDataParkList can also be called directly with any city code. init stores the view
 * and starts this chain at once.
 */
package com.fenveto.presenter.common;

import com.fenveto.callback.CityListCallback;
import com.fenveto.callback.ReturnParkListCallback;
import com.fenveto.callback.bean.data.CityInfo;
import com.fenveto.callback.bean.data.ParkInfo;
import com.fenveto.interfaces.presenter.CityListListener;
import com.fenveto.presenter.BasePresenter;
import com.fenveto.request.bean.common.S_GetAllCityData;
import com.fenveto.request.bean.common.S_ReturnParkListData;

import java.util.List;

public class CityParkListPresenter extends BasePresenter {
    public interface CityParkListView {
        void onCityListSuccessResponse(List<CityInfo> cityList);

        void onCityListFailResponse(String msg);

        void onParkListSuccessReponse(List<ParkInfo> parks);

        void onParkListFailReponse(String msg);
    }

    public CityParkListView view;

    public CityParkListView getLoadView() {
        return view;
    }

    public void setLoadView(CityParkListView view) {
        this.view = view;
    }


    public void init(CityParkListView view) {
        this.view = view;
        getAreacodeData();

    }



    public void getAreacodeData() {
        // The request carries a fixed IP string and the phone number taken from
        // application.getUserInfo().
        S_GetAllCityData data=new S_GetAllCityData("127.0.0.1",application.getUserInfo().getPhone());

        application.initHttp().getAllCityList(data, new CityListCallback(new CityListListener() {
            @Override
            public void onCityListResponse(List<CityInfo> cityList) {
                // The view gets the whole list first, and the park request for cityList.get(0)
                // follows. A null or empty list ends the chain with no park request and no error
                // sent to the view.
                view.onCityListSuccessResponse(cityList);
                //使用列表中第一个城市获取停车场列表
                if (cityList != null && !cityList.isEmpty()) {
                    sendDataParkList(cityList.get(0).getCode());
                }
            }

            @Override
            public void onGetCityListFailed(String msg) {
                view.onCityListFailResponse(msg);
            }
        }));
    }

    public void sendDataParkList(String cityCode) {
        // Park results reach the view without the city code attached, so if two calls overlap, the
        // view cannot tell which city a list belongs to.
        S_ReturnParkListData data=new S_ReturnParkListData(cityCode);

        application.initHttp().getParkList(data, new ReturnParkListCallback(new ReturnParkListCallback.ReturnParkListListener() {
            @Override
            public void onParkListResponse(List<ParkInfo> parks) {

                view.onParkListSuccessReponse(parks);
            }

            @Override
            public void onGetParkListFailed(String msg) {
                view.onParkListFailReponse(msg);
            }
        }));
    }

}
