/*
 * Records one points entry as text: mode, time, amount and detail, plus a separate integralNums
 * value, each with a plain getter and setter.
 */
package com.fenveto.callback.bean.data;

public class IntegralDetail {
  /**
   * integralNums and integralNum are distinct fields despite the one-letter difference; each
   * setter fills only its own.
   */
  private String integralNums;
  private String integralMode;
  private String integralTime;
  private String integralNum;
  /**
   * The field may share its class's name; getIntegralDetail returns this String.
   */
  private String integralDetail;

  public String getIntegralMode() {
    return integralMode;
  }

  public void setIntegralMode(String integralMode) {
    this.integralMode = integralMode;
  }

  public String getIntegralTime() {
    return integralTime;
  }

  public void setIntegralTime(String integralTime) {
    this.integralTime = integralTime;
  }

  public String getIntegralNum() {
    return integralNum;
  }

  public void setIntegralNum(String integralNum) {
    this.integralNum = integralNum;
  }

  public String getIntegralDetail() {
    return integralDetail;
  }

  public void setIntegralDetail(String integralDetail) {
    this.integralDetail = integralDetail;
  }

  public String getIntegralNums() {
    return integralNums;
  }

  public void setIntegralNums(String integralNums) {
    this.integralNums = integralNums;
  }
}
