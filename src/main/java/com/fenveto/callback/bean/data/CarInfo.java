/*
 * Describes one car for listings and orders: plate fields, brand, model, colour, mileage, battery
 * level, Bluetooth address, pricing text, position, park, online state, seats, image, rating,
 * flags for calling, navigation and trip recording, plus order number, order time and raw order
 * JSON. Fields are protected, so subclasses and classes in this package can read or write them
 * without the setters. Only toString adds behaviour, building a short debug line.
 */
package com.fenveto.callback.bean.data;

public class CarInfo {
  protected String lpn;
  protected String carBrand;
  protected String modelsId;
  protected String carColor;
  /**
   * mileage and batteryResidual are the only numeric fields; as floats they default to 0.0, so an
   * unset value looks like a real zero, while the String fields default to null.
   */
  protected float mileage;
  /**
   * speed is text, unlike mileage, so reading it as a number needs parsing by the caller.
   */
  protected String speed;
  protected float batteryResidual;
  protected String carBluetoothAddress;
  protected String cost4km;
  protected String cost4time;
  protected String timeUnit;
  protected String elpn;
  /**
   * Coordinates are kept as strings; the caller must parse them before any distance or map use.
   */
  protected String longitude;
  protected String latitude;
  protected String orderNo;
  protected String orderTime;
  protected String models;
  protected String powerRapeType;
  protected String parkId;
  protected String onLineStatus;
  protected String carSetsNums;
  protected String carImgUri;
  protected String starLevel;
  protected String systemTime;
  /**
   * isCall, isNav and isTripRecord are text flags, compared as strings rather than booleans.
   */
  protected String isCall;
  protected String isNav;
  protected String isTripRecord;

  public String getOrderTime() {
    return orderTime;
  }

  public void setOrderTime(String orderTime) {
    this.orderTime = orderTime;
  }

  public String getSystemTime() {
    return systemTime;
  }

  public void setSystemTime(String systemTime) {
    this.systemTime = systemTime;
  }

  public String getStarLevel() {
    return starLevel;
  }

  public void setStarLevel(String starLevel) {
    this.starLevel = starLevel;
  }

  public String getCarImgUri() {
    return carImgUri;
  }

  public void setCarImgUri(String carImgUri) {
    this.carImgUri = carImgUri;
  }

  public String getCarSetsNums() {
    return carSetsNums;
  }

  public void setCarSetsNums(String carSetsNums) {
    this.carSetsNums = carSetsNums;
  }

  public String getModels() {
    return models;
  }

  public void setModels(String models) {
    this.models = models;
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

  public String getPowerRapeType() {
    return powerRapeType;
  }

  public void setPowerRapeType(String powerRapeType) {
    this.powerRapeType = powerRapeType;
  }

  public float getMileage() {
    return mileage;
  }

  public void setMileage(float mileage) {
    this.mileage = mileage;
  }

  public float getBatteryResidual() {
    return batteryResidual;
  }

  public void setBatteryResidual(float batteryResidual) {
    this.batteryResidual = batteryResidual;
  }

  public String getCarBluetoothAddress() {
    return carBluetoothAddress;
  }

  public void setCarBluetoothAddress(String carBluetoothAddress) {
    this.carBluetoothAddress = carBluetoothAddress;
  }

  public String getCarBrand() {
    return carBrand;
  }

  public void setCarBrand(String carBrand) {
    this.carBrand = carBrand;
  }

  public String getCarColor() {
    return carColor;
  }

  public void setCarColor(String carColor) {
    this.carColor = carColor;
  }

  public String getElpn() {
    return elpn;
  }

  public void setElpn(String elpn) {
    this.elpn = elpn;
  }

  public String getLatitude() {
    return latitude;
  }

  public void setLatitude(String latitude) {
    this.latitude = latitude;
  }

  public String getLongitude() {
    return longitude;
  }

  public void setLongitude(String longitude) {
    this.longitude = longitude;
  }

  public String getLpn() {
    return lpn;
  }

  public void setLpn(String lpn) {
    this.lpn = lpn;
  }

  public String getModelsId() {
    return modelsId;
  }

  public void setModelsId(String modelsId) {
    this.modelsId = modelsId;
  }

  public String getOrderNo() {
    return orderNo;
  }

  public void setOrderNo(String orderNo) {
    this.orderNo = orderNo;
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

  /**
   * Raw order JSON kept as a string; nothing in this class parses it or keeps it in step with
   * orderNo.
   */
  protected String carOrderJson;

  public String getCarOrderJson() {
    return carOrderJson;
  }

  public void setCarOrderJson(String carOrderJson) {
    this.carOrderJson = carOrderJson;
  }

  /**
   * Prints only fourteen fields, lpn through orderNo in declaration order but skipping speed;
   * later fields such as orderTime, parkId and carOrderJson never appear. A null string prints
   * inside quotes and floats use Java's default text, so a null lpn and a mileage of 12.5f give
   * lpn='null' and mileage=12.5.
   */
  @Override
  public String toString() {
    return "CarInfo{" +
        "lpn='" + lpn + '\'' +
        ", carBrand='" + carBrand + '\'' +
        ", modelsId='" + modelsId + '\'' +
        ", carColor='" + carColor + '\'' +
        ", mileage=" + mileage +
        ", batteryResidual=" + batteryResidual +
        ", carBluetoothAddress='" + carBluetoothAddress + '\'' +
        ", cost4km='" + cost4km + '\'' +
        ", cost4time='" + cost4time + '\'' +
        ", timeUnit='" + timeUnit + '\'' +
        ", elpn='" + elpn + '\'' +
        ", longitude='" + longitude + '\'' +
        ", latitude='" + latitude + '\'' +
        ", orderNo='" + orderNo + '\'' +
        '}';
  }

  public String getIsCall() {
    return isCall;
  }

  public void setIsCall(String isCall) {
    this.isCall = isCall;
  }

  public String getIsNav() {
    return isNav;
  }

  public void setIsNav(String isNav) {
    this.isNav = isNav;
  }

  public String getIsTripRecord() {
    return isTripRecord;
  }

  public void setIsTripRecord(String isTripRecord) {
    this.isTripRecord = isTripRecord;
  }

  /**
   * Returns speed as stored text; an unset value is null, not zero as with mileage.
   */
  public String getSpeed() {
    return speed;
  }

  public void setSpeed(String speed) {
    this.speed = speed;
  }
}
