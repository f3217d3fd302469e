/*
 * Holds the outcome of a finished charge, one text field per key the server sends. Every field is
 * a String, so the whole object survives serialization into a Bundle.
 */
package com.fenveto.callback.bean.data;

import java.io.Serializable;

/**
 * Result of a finished charge; it travels to PayChargeOverActivity in a Bundle.
 */
public class FinishChargingOrderInfo implements Serializable {
    /**
     * For example, "860" is 8.60 yuan, so parse before display or sums.
     */
    private String cost; // 分
    /**
     * Energy and duration units are not shown, and both stay as text.
     */
    private String energy;
    private String duration;
    private String startTime;
    private String stationName;

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public String getEnergy() {
        return energy;
    }

    public void setEnergy(String energy) {
        this.energy = energy;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }
}
