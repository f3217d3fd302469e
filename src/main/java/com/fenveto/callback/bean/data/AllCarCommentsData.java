/*
 * Carries one page of car comments: a total count and a list of entries, each with review text,
 * label, star value, time, and the reviewer's name and photo.
 */
package com.fenveto.callback.bean.data;

import java.util.List;

public class AllCarCommentsData {
  /**
   * Set separately from datas, so nothing keeps it equal to the list size; for example it may hold
   * 40 while the list holds 10.
   */
  private int totalCount;
  private List<CarCommentsData> datas;

  public int getTotalCount() {
    return totalCount;
  }

  public void setTotalCount(int totalCount) {
    this.totalCount = totalCount;
  }

  public List<CarCommentsData> getDatas() {
    return datas;
  }

  public void setDatas(List<CarCommentsData> datas) {
    this.datas = datas;
  }

  /**
   * A non-static inner class, so each instance needs an enclosing AllCarCommentsData and is
   * created as outer.new CarCommentsData(); reflective creation needs that outer instance too.
   */
  public class CarCommentsData {

    private String evaluateContent;
    private String evaluateLabel;
    /**
     * Star value is text here, unlike the int evaluateStar in CarDetailInfo.
     */
    private String evaluateStar;
    private String evaluateTime;
    private String memberHeadPhoto;
    private String memberName;

    public String getEvaluateContent() {
      return evaluateContent;
    }

    public void setEvaluateContent(String evaluateContent) {
      this.evaluateContent = evaluateContent;
    }

    public String getEvaluateTime() {
      return evaluateTime;
    }

    public void setEvaluateTime(String evaluateTime) {
      this.evaluateTime = evaluateTime;
    }

    public String getEvaluateLabel() {
      return evaluateLabel;
    }

    public void setEvaluateLabel(String evaluateLabel) {
      this.evaluateLabel = evaluateLabel;
    }

    public String getMemberName() {
      return memberName;
    }

    public void setMemberName(String memberName) {
      this.memberName = memberName;
    }

    public String getEvaluateStar() {
      return evaluateStar;
    }

    public void setEvaluateStar(String evaluateStar) {
      this.evaluateStar = evaluateStar;
    }

    public String getMemberHeadPhoto() {
      return memberHeadPhoto;
    }

    public void setMemberHeadPhoto(String memberHeadPhoto) {
      this.memberHeadPhoto = memberHeadPhoto;
    }
  }
}
