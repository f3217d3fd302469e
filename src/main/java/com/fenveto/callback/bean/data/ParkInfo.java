package com.fenveto.callback.bean.data;

import java.io.Serializable;

/**
 * Park as the server sends it and as the parkInfo table stores it; every field is a column there.
 * carSpaceResidual is an int because its column is INTEGER and reads back as an integer.
 */
public class ParkInfo implements Serializable {
    protected String parkId;
    protected String parkType;
    protected String parkName;
    protected int carSpaceResidual; // 剩余车位
    protected String address;
    protected String longitude;
    protected String latitude;
    protected String totalParkSpace; // 总车位

    public String getParkId() {
        return parkId;
    }

    public void setParkId(String parkId) {
        this.parkId = parkId;
    }

    public String getParkType() {
        return parkType;
    }

    public void setParkType(String parkType) {
        this.parkType = parkType;
    }

    public String getParkName() {
        return parkName;
    }

    public void setParkName(String parkName) {
        this.parkName = parkName;
    }

    public int getCarSpaceResidual() {
        return carSpaceResidual;
    }

    public void setCarSpaceResidual(int carSpaceResidual) {
        this.carSpaceResidual = carSpaceResidual;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public String getTotalParkSpace() {
        return totalParkSpace;
    }

    public void setTotalParkSpace(String totalParkSpace) {
        this.totalParkSpace = totalParkSpace;
    }
}
