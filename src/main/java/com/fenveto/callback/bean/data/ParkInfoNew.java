/*
 * Wraps a ParkInfo with its city name as a Serializable bean.
 */
package com.fenveto.callback.bean.data;

import java.io.Serializable;

public class ParkInfoNew implements Serializable {
  /**
   * Serializing this object writes parkInfo too, so any non-null ParkInfo must itself be
   * Serializable.
   */
  private ParkInfo parkInfo;

  public ParkInfo getParkInfo() {
    return parkInfo;
  }

  public void setParkInfo(ParkInfo parkInfo) {
    this.parkInfo = parkInfo;
  }

  public String getCityName() {
    return cityName;
  }

  public void setCityName(String cityName) {
    this.cityName = cityName;
  }

  private String cityName;


}
