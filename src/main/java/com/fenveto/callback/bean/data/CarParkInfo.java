/*
 * Pairs one CarInfo with one ParkInfo; since the accessors are getCarinfo and getParkinfo, bean
 * property names are carinfo and parkinfo.
 */
package com.fenveto.callback.bean.data;

public class CarParkInfo {

  private CarInfo carInfo;
  private ParkInfo parkInfo;

  public CarInfo getCarinfo() {
    return carInfo;
  }

  public void setCarinfo(CarInfo carinfo) {
    this.carInfo = carinfo;
  }

  public ParkInfo getParkinfo() {
    return parkInfo;
  }

  public void setParkinfo(ParkInfo parkinfo) {
    this.parkInfo = parkinfo;
  }
}
