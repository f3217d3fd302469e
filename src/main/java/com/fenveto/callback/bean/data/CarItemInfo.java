/*
 * Plain holder that fastjson fills by field name from one element of the usable-car list, with one
 * private field, getter and setter per key. Nothing is checked or converted, so a missing key
 * leaves its field null.
 */
package com.fenveto.callback.bean.data;

/**
 * Car in the usable-car list. Money is in fen and, like every other value, kept as text.
 */
public class CarItemInfo {
    private String lpn;
    private String carBrand;
    /**
     * cost4time is the price for one timeUnit, in fen and as text. For example, "150" is 1.50 yuan
     * for that unit, and it must be parsed before any arithmetic.
     */
    private String cost4time;
    private String timeUnit;
    /**
     * This is also fen as text, so "80" is 0.80 yuan.
     */
    private String cost4km;
    /**
     * Battery level and mileage come as text and are not range-checked.
     */
    private String batteryResidual;
    private String mileage;
    /**
     * Coordinates are text and must be parsed, for example with Double.parseDouble, before
     * drawing. That throws on null or non-numeric text.
     */
    private String longitude;
    private String latitude;
    private String onLineStatus; // "online" when the car is reachable
    /**
     * parkId has the same name and text type as ParkInfo.parkId.
     */
    private String parkId;
    private String carSetsNums;
    private String speed;
    /**
     * starLevel stays text, so treat it as a number only after parsing.
     */
    private String starLevel;

    public String getLpn() {
        return lpn;
    }

    public void setLpn(String lpn) {
        this.lpn = lpn;
    }

    public String getCarBrand() {
        return carBrand;
    }

    public void setCarBrand(String carBrand) {
        this.carBrand = carBrand;
    }

    public String getCost4time() {
        return cost4time;
    }

    public void setCost4time(String cost4time) {
        this.cost4time = cost4time;
    }

    public String getTimeUnit() {
        return timeUnit;
    }

    public void setTimeUnit(String timeUnit) {
        this.timeUnit = timeUnit;
    }

    public String getCost4km() {
        return cost4km;
    }

    public void setCost4km(String cost4km) {
        this.cost4km = cost4km;
    }

    public String getBatteryResidual() {
        return batteryResidual;
    }

    public void setBatteryResidual(String batteryResidual) {
        this.batteryResidual = batteryResidual;
    }

    public String getMileage() {
        return mileage;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getOnLineStatus() {
        return onLineStatus;
    }

    public void setOnLineStatus(String onLineStatus) {
        this.onLineStatus = onLineStatus;
    }

    public String getParkId() {
        return parkId;
    }

    public void setParkId(String parkId) {
        this.parkId = parkId;
    }

    public String getCarSetsNums() {
        return carSetsNums;
    }

    public void setCarSetsNums(String carSetsNums) {
        this.carSetsNums = carSetsNums;
    }

    public String getSpeed() {
        return speed;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public String getStarLevel() {
        return starLevel;
    }

    public void setStarLevel(String starLevel) {
        this.starLevel = starLevel;
    }
}
