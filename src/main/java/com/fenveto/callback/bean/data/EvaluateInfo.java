/*
 * Holds one order's ratings as text, dispatcher receive, dispatcher send, service and car stars,
 * plus a free-text comment, each with a plain getter and setter.
 */
package com.fenveto.callback.bean.data;

public class EvaluateInfo {
  /**
   * Star values are Strings here, unlike CarDetailInfo's int evaluateStar, so they start null and
   * need parsing before numeric use.
   */
  private String dispatcherReceiveStar;
  private String dispatcherSendStar;
  private String serviceStar;
  private String carStar;
  private String comment;

  public String getDispatcherReceiveStar() {
    return dispatcherReceiveStar;
  }

  public void setDispatcherReceiveStar(String dispatcherReceiveStar) {
    this.dispatcherReceiveStar = dispatcherReceiveStar;
  }

  public String getDispatcherSendStar() {
    return dispatcherSendStar;
  }

  public void setDispatcherSendStar(String dispatcherSendStar) {
    this.dispatcherSendStar = dispatcherSendStar;
  }

  public String getServiceStar() {
    return serviceStar;
  }

  public void setServiceStar(String serviceStar) {
    this.serviceStar = serviceStar;
  }

  public String getCarStar() {
    return carStar;
  }

  public void setCarStar(String carStar) {
    this.carStar = carStar;
  }

  public String getComment() {
    return comment;
  }

  public void setComment(String comment) {
    this.comment = comment;
  }
}
