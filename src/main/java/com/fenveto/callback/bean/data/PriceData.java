/*
 * Holds a car's plate, brand and pricing text, meaning per-kilometre cost, per-time cost and time
 * unit, as a Serializable bean with plain accessors.
 */
package com.fenveto.callback.bean.data;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding or removing
 * a field makes earlier serialized copies fail to read back.
 */
public class PriceData implements Serializable {

  private String lpn;
  private String carBrand;
  private String cost4km;
  private String cost4time;
  private String timeUnit;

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

  public String getCost4km() {
    return cost4km;
  }

  public void setCost4km(String cost4km) {
    this.cost4km = cost4km;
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
}
