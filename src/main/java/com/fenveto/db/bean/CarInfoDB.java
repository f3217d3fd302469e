/*
 * Snapshot of a car record for local storage: the copy constructor takes a CarInfo, assigns each
 * of its getter values into the inherited fields, then tags the result with the application-wide
 * MainApplication.UUID; toString puts that UUID ahead of the parent's text.
 */
package com.fenveto.db.bean;

import com.fenveto.app.MainApplication;
import com.fenveto.callback.bean.data.CarInfo;

public class CarInfoDB extends CarInfo {


    private String UUID;

    public CarInfoDB(CarInfo data) {


        // A null source leaves every inherited field at its default, yet the UUID below is still
        // set.
        if (data != null) {
            this.lpn = data.getLpn();
            this.carBrand = data.getCarBrand();
            this.modelsId = data.getModelsId();
            this.carColor = data.getCarColor();
            this.mileage = data.getMileage();
            this.batteryResidual = data.getBatteryResidual();
            this.carBluetoothAddress = data.getCarBluetoothAddress();
            this.cost4km = data.getCost4km();
            this.cost4time = data.getCost4time();
            this.timeUnit = data.getTimeUnit();
            this.elpn = data.getElpn();
            this.longitude = data.getLongitude();
            this.latitude = data.getLatitude();

            this.orderNo = data.getOrderNo();
            this.carOrderJson = data.getCarOrderJson();
            this.isCall = data.getIsCall();
            this.isNav = data.getIsNav();
            this.isTripRecord = data.getIsTripRecord();
            this.speed = data.getSpeed();
            this.systemTime = data.getSystemTime();
            this.orderTime = data.getOrderTime();
        }
        this.UUID = MainApplication.UUID;


    }

    /**
     * The no-argument form leaves UUID null; only the copy constructor sets it.
     */
    public CarInfoDB() {
    }

    @Override
    public String toString() {
        return "CarInfoDB{" +
                "UUID='" + UUID + '\'' +
                "} " + super.toString();
    }
}
