package com.fenveto.request.bean.common;

/**
 * Body of memberParkReturnCarList: the parks of a city.
 */
public class S_ReturnParkListData {
    private String cityCode;

    public S_ReturnParkListData(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityCode() {
        return cityCode;
    }
}
