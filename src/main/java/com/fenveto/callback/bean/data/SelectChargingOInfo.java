package com.fenveto.callback.bean.data;

import java.io.Serializable;

/**
 * Progress of a running charge. state "0" means the charge has ended. cost and energy are in
 * hundredths. It travels to PayChargeOverActivity in a Bundle.
 */
public class SelectChargingOInfo implements Serializable {
    private String state;
    private String cost;
    private String duration;
    private String energy;
    private String voltage;
    private String current;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getEnergy() {
        return energy;
    }

    public void setEnergy(String energy) {
        this.energy = energy;
    }

    public String getVoltage() {
        return voltage;
    }

    public void setVoltage(String voltage) {
        this.voltage = voltage;
    }

    public String getCurrent() {
        return current;
    }

    public void setCurrent(String current) {
        this.current = current;
    }
}
