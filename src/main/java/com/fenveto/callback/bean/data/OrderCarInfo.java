/*
 * Pairs an order number with that order's car data held as raw JSON text; nothing here parses the
 * JSON or checks it against orderNo.
 */
package com.fenveto.callback.bean.data;

public class OrderCarInfo {

  private String carOrderJson;
  private String orderNo;

  public String getCarOrderJson() {
    return carOrderJson;
  }

  public void setCarOrderJson(String carOrderJson) {
    this.carOrderJson = carOrderJson;
  }

  public String getOrderNo() {
    return orderNo;
  }

  public void setOrderNo(String orderNo) {
    this.orderNo = orderNo;
  }
}
