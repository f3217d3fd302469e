/*
 * Holds the billing figures of one order as text: start and end times, mileage and time charges,
 * minimum and maximum amounts, the actual cost, balance, discounts, coupons and points. It only
 * stores values and computes nothing from other fields, so totals such as actualCost must arrive
 * already worked out.
 */
package com.fenveto.callback.bean.data;

public class BillingInfo {
  /**
   * Both point fields are text, and nothing here turns a point count into a money amount.
   */
  private String integralMny;
  private String integralNum;
  private String orderStartTime;
  private String orderEndTime;
  private String orderMileage;
  /**
   * orderTimeCost and orderCostTime, further down, are two separate fields with near-identical
   * names; setting one leaves the other null.
   */
  private String orderTimeCost;
  private String balance;
  private String orderNo;
  private String orderMileageCost;
  private String orderCostTime;
  /**
   * orderCost, minCost, actualCost and maxConsump are stored as given; no method here compares
   * them or keeps the cost between the minimum and the maximum.
   */
  private String orderCost;
  private String minCost;
  private String actualCost;
  private String maxConsump;
  /**
   * breaksInfo and breaks are independent text fields; filling one does not fill the other.
   */
  private String breaksInfo;
  /**
   * coupons and couponsCode are set separately, so either can be present without the other.
   */
  private String coupons;
  private String couponsCode;
  private String breaks;

  public String getMaxConsump() {
    return maxConsump;
  }

  public void setMaxConsump(String maxConsump) {
    this.maxConsump = maxConsump;
  }

  public String getOrderMileage() {
    return orderMileage;
  }

  public void setOrderMileage(String orderMileage) {
    this.orderMileage = orderMileage;
  }

  public String getOrderMileageCost() {
    return orderMileageCost;
  }

  public void setOrderMileageCost(String orderMileageCost) {
    this.orderMileageCost = orderMileageCost;
  }

  public String getOrderStartTime() {
    return orderStartTime;
  }

  public void setOrderStartTime(String orderStartTime) {
    this.orderStartTime = orderStartTime;
  }

  public String getOrderEndTime() {
    return orderEndTime;
  }

  public void setOrderEndTime(String orderEndTime) {
    this.orderEndTime = orderEndTime;
  }

  public String getOrderCostTime() {
    return orderCostTime;
  }

  public void setOrderCostTime(String orderCostTime) {
    this.orderCostTime = orderCostTime;
  }

  public String getOrderTimeCost() {
    return orderTimeCost;
  }

  public void setOrderTimeCost(String orderTimeCost) {
    this.orderTimeCost = orderTimeCost;
  }

  public String getOrderCost() {
    return orderCost;
  }

  public void setOrderCost(String orderCost) {
    this.orderCost = orderCost;
  }

  public String getMinCost() {
    return minCost;
  }

  public void setMinCost(String minCost) {
    this.minCost = minCost;
  }

  public String getBreaksInfo() {
    return breaksInfo;
  }

  public void setBreaksInfo(String breaksInfo) {
    this.breaksInfo = breaksInfo;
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

  public String getBreaks() {
    return breaks;
  }

  public void setBreaks(String breaks) {
    this.breaks = breaks;
  }

  public String getActualCost() {
    return actualCost;
  }

  public void setActualCost(String actualCost) {
    this.actualCost = actualCost;
  }

  public String getBalance() {
    return balance;
  }

  public void setBalance(String balance) {
    this.balance = balance;
  }

  public String getOrderNo() {
    return orderNo;
  }

  public void setOrderNo(String orderNo) {
    this.orderNo = orderNo;
  }

  public String getIntegralNum() {
    return integralNum;
  }

  public void setIntegralNum(String integralNum) {
    this.integralNum = integralNum;
  }

  public String getIntegralMny() {
    return integralMny;
  }

  public void setIntegralMny(String integralMny) {
    this.integralMny = integralMny;
  }
}
