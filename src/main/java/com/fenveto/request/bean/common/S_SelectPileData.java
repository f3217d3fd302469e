/*
 * Holds one station id string, fixed at construction and never changed afterwards.
 */
package com.fenveto.request.bean.common;

/**
 * Body of selectPileList.
 */
public class S_SelectPileData {
    private String stationId;

    public S_SelectPileData(String stationId) {
        this.stationId = stationId;
    }

    public String getStationId() {
        return stationId;
    }
}
