/*
 * Stores a parking-lot record locally, copying a ParkInfo's getter values into the inherited
 * fields and tagging it with MainApplication.UUID, which toString prints first.
 */
package com.fenveto.db.bean;

import com.fenveto.app.MainApplication;
import com.fenveto.callback.bean.data.ParkInfo;

public class ParkInfoDB extends ParkInfo {

    protected String UUID;
    public ParkInfoDB(ParkInfo data) {
        this.UUID = MainApplication.UUID;
        // With null input only UUID is set; the park fields stay at their defaults.
        if(data!=null){
            this.parkId = data.getParkId();
            this.parkType = data.getParkType();
            this.parkName = data.getParkName();
            this.carSpaceResidual = data.getCarSpaceResidual();
            this.address = data.getAddress();
            this.longitude = data.getLongitude();
            this.latitude = data.getLatitude();
            this.totalParkSpace = data.getTotalParkSpace();
        }
    }

    /**
     * UUID stays null here.
     */
    public ParkInfoDB() {
    }

    @Override
    public String toString() {
        return "ParkInfoDB{" +
                "UUID='" + UUID + '\'' +
                "} " + super.toString();
    }
}
