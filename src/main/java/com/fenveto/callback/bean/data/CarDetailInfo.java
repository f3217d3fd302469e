/*
 * Describes one car order as a flat record: pickup and return park ids, the enterprise-use flag,
 * status and type, time and mileage run, rates and costs, coupons, payment, and the customer's
 * evaluation. Every member is a plain getter and setter with no logic. Most values are text, so
 * the caller must parse any cost or duration before doing arithmetic. It repeats names such as
 * lpn, carBrand, cost4km, cost4time and timeUnit from CarInfo and PriceData without sharing a
 * type, so data moves between them field by field.
 */
package com.fenveto.callback.bean.data;

public class CarDetailInfo {
  /**
   * parkId and returnParkId are independent; neither is set from the other, so the return park
   * stays null unless its own setter is called.
   */
  private String parkId;
  private String returnParkId;
  private String enterpriseId;
  /**
   * Flags such as isEnterpriseUseCar and isEvaluate are text, not boolean, so the caller checks
   * them by comparing strings.
   */
  private String isEnterpriseUseCar;
  private String status;
  private String orderType;
  private String evaluateLabel;
  private String minConsump;
  private String maxConsump;
  /**
   * totalMileage and totalRunMileage are two distinct fields, both stored without conversion.
   */
  private String totalMileage;
  private String totalRunMileage;
  private String timeUnit;
  private String beginTime;
  private String endTime;
  private String totalMinute;
  /**
   * payMoney, orderCost, totalMileageCost and totalMinuteCost are stored separately; none is
   * derived from another.
   */
  private String payMoney;
  private String evaluateContent;
  private String carBrand;
  private String isEvaluate;
  private String totalMileageCost;
  /**
   * cost4time and cost4km, together with timeRate and milesRate below, are four independent text
   * fields with no link kept between them.
   */
  private String cost4time;
  private String orderCost;
  private String cost4km;
  private String lpn;
  private String timeRate;
  private String brandName;
  private String totalMinuteCost;
  private String milesRate;
  private String coupons;
  private String couponsCode;
  private String cityCode;
  private String memberId;
  private String orderTime;
  /**
   * The only int field and the only field with an initializer: a new instance reports 5 until
   * setEvaluateStar runs, so a filler that skips this value leaves 5, not 0.
   */
  private int evaluateStar = 5;

  public String getOrderCost() {
    return orderCost;
  }

  public void setOrderCost(String orderCost) {
    this.orderCost = orderCost;
  }

  public String getMaxConsump() {
    return maxConsump;
  }

  public void setMaxConsump(String maxConsump) {
    this.maxConsump = maxConsump;
  }

  public String getCoupons() {
    return coupons;
  }

  public void setCoupons(String coupons) {
    this.coupons = coupons;
  }

  public String getCouponsCode() {
    return couponsCode;
  }

  public void setCouponsCode(String couponsCode) {
    this.couponsCode = couponsCode;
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

  public String getCarBrand() {
    return carBrand;
  }

  public void setCarBrand(String carBrand) {
    this.carBrand = carBrand;
  }

  public String getEvaluateContent() {
    return evaluateContent;
  }

  public void setEvaluateContent(String evaluateContent) {
    this.evaluateContent = evaluateContent;
  }

  public String getEvaluateLabel() {
    return evaluateLabel;
  }

  public void setEvaluateLabel(String evaluateLabel) {
    this.evaluateLabel = evaluateLabel;
  }

  /**
   * Returns the int directly, so callers get 5 by default and never null, unlike the String
   * getters.
   */
  public int getEvaluateStar() {
    return evaluateStar;
  }

  public void setEvaluateStar(int evaluateStar) {
    this.evaluateStar = evaluateStar;
  }

  public String getBeginTime() {
    return beginTime;
  }

  public void setBeginTime(String beginTime) {
    this.beginTime = beginTime;
  }

  public String getCityCode() {
    return cityCode;
  }

  public void setCityCode(String cityCode) {
    this.cityCode = cityCode;
  }

  public String getEndTime() {
    return endTime;
  }

  public void setEndTime(String endTime) {
    this.endTime = endTime;
  }

  public String getEnterpriseId() {
    return enterpriseId;
  }

  public void setEnterpriseId(String enterpriseId) {
    this.enterpriseId = enterpriseId;
  }

  public String getIsEnterpriseUseCar() {
    return isEnterpriseUseCar;
  }

  public void setIsEnterpriseUseCar(String isEnterpriseUseCar) {
    this.isEnterpriseUseCar = isEnterpriseUseCar;
  }

  public String getLpn() {
    return lpn;
  }

  public void setLpn(String lpn) {
    this.lpn = lpn;
  }

  public String getMemberId() {
    return memberId;
  }

  public void setMemberId(String memberId) {
    this.memberId = memberId;
  }

  public String getMinConsump() {
    return minConsump;
  }

  public void setMinConsump(String minConsump) {
    this.minConsump = minConsump;
  }

  public String getOrderId() {
    return orderId;
  }

  public void setOrderId(String orderId) {
    this.orderId = orderId;
  }

  /**
   * Declared after its accessors, which Java allows; it has no initializer, so its position
   * changes nothing and it starts null like the other Strings.
   */
  private String orderId;

  public String getOrderTime() {
    return orderTime;
  }

  public void setOrderTime(String orderTime) {
    this.orderTime = orderTime;
  }

  public String getOrderType() {
    return orderType;
  }

  public void setOrderType(String orderType) {
    this.orderType = orderType;
  }

  public String getParkId() {
    return parkId;
  }

  public void setParkId(String parkId) {
    this.parkId = parkId;
  }

  public String getPayMoney() {
    return payMoney;
  }

  public void setPayMoney(String payMoney) {
    this.payMoney = payMoney;
  }

  public String getReturnParkId() {
    return returnParkId;
  }

  public void setReturnParkId(String returnParkId) {
    this.returnParkId = returnParkId;
  }

  public String getStatus() {
    return status;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  public String getTotalMileage() {
    return totalMileage;
  }

  public void setTotalMileage(String totalMileage) {
    this.totalMileage = totalMileage;
  }

  public String getTotalMileageCost() {
    return totalMileageCost;
  }

  public void setTotalMileageCost(String totalMileageCost) {
    this.totalMileageCost = totalMileageCost;
  }

  public String getTotalMinute() {
    return totalMinute;
  }

  public void setTotalMinute(String totalMinute) {
    this.totalMinute = totalMinute;
  }

  public String getTotalMinuteCost() {
    return totalMinuteCost;
  }

  public void setTotalMinuteCost(String totalMinuteCost) {
    this.totalMinuteCost = totalMinuteCost;
  }

  public String getTotalRunMileage() {
    return totalRunMileage;
  }

  public void setTotalRunMileage(String totalRunMileage) {
    this.totalRunMileage = totalRunMileage;
  }

  public String getBrandName() {
    return brandName;
  }

  public void setBrandName(String brandName) {
    this.brandName = brandName;
  }


  public String getIsEvaluate() {
    return isEvaluate;
  }

  public void setIsEvaluate(String isEvaluate) {
    this.isEvaluate = isEvaluate;
  }

  public String getMilesRate() {
    return milesRate;
  }

  public void setMilesRate(String milesRate) {
    this.milesRate = milesRate;
  }

  /**
   * Returns the stored text as it is; no unit or format is enforced here.
   */
  public String getTimeRate() {
    return timeRate;
  }

  public void setTimeRate(String timeRate) {
    this.timeRate = timeRate;
  }
}
