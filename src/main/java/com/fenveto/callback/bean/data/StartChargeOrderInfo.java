/*
 * Serializable value object for one charging order: eleven string fields, each written by a setter
 * and read by the matching getter, and printed together by toString. No field is parsed, checked
 * or given a default, so every value is held exactly as the caller supplied it, null included.
 */
package com.fenveto.callback.bean.data;

import java.io.Serializable;

public class StartChargeOrderInfo implements Serializable {

    /**
     * Numeric and time-like values such as cost, power, started and stopped are kept as raw
     * strings, so any conversion to numbers or dates has to happen in the caller.
     */
    private String cost;
    /**
     * id and out_id are two independent strings; nothing here links them or compares them.
     */
    private String id;
    private String out_id;
    private String out_user_id;
    private String owner;
    private String pile;
    private String power;
    private String started;
    private String state;
    private String station;
    private String stopped;

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOut_id() {
        return out_id;
    }

    public void setOut_id(String out_id) {
        this.out_id = out_id;
    }

    public String getOut_user_id() {
        return out_user_id;
    }

    public void setOut_user_id(String out_user_id) {
        this.out_user_id = out_user_id;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getPile() {
        return pile;
    }

    public void setPile(String pile) {
        this.pile = pile;
    }

    public String getPower() {
        return power;
    }

    public void setPower(String power) {
        this.power = power;
    }

    public String getStarted() {
        return started;
    }

    public void setStarted(String started) {
        this.started = started;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getStation() {
        return station;
    }

    public void setStation(String station) {
        this.station = station;
    }

    public String getStopped() {
        return stopped;
    }

    public void setStopped(String stopped) {
        this.stopped = stopped;
    }

    /**
     * Prints every field in declaration order as name='value'; a null field appears as the text
     * null inside the quotes, for example cost='null'.
     */
    @Override
    public String toString() {
        return "StartChargeOrderInfo{" +
                "cost='" + cost + '\'' +
                ", id='" + id + '\'' +
                ", out_id='" + out_id + '\'' +
                ", out_user_id='" + out_user_id + '\'' +
                ", owner='" + owner + '\'' +
                ", pile='" + pile + '\'' +
                ", power='" + power + '\'' +
                ", started='" + started + '\'' +
                ", state='" + state + '\'' +
                ", station='" + station + '\'' +
                ", stopped='" + stopped + '\'' +
                '}';
    }
}
