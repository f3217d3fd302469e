/*
 * Pile id and city code are fixed at construction with no setters, so each pair sent is the one
 * built; the getters name the JSON keys.
 */
package com.fenveto.request.bean.common;

/**
 * Body of finishChargingOrder.
 */
public class S_FinishChargingOrderData {
    private String pileId;//桩id
    private String cityCode;

    public S_FinishChargingOrderData(String pileId, String cityCode) {
        this.pileId = pileId;
        this.cityCode = cityCode;
    }

    public String getPileId() {
        return pileId;
    }

    public String getCityCode() {
        return cityCode;
    }
}
