/*
 * Request body for an order evaluation, holding the order, the type, a star rating, free text and
 * a label. All five values are given to the constructor. The fields are protected, so subclasses
 * can read them directly.
 */
package com.fenveto.request.bean.common;

public class S_EvaluateData {
    protected String orderId;           //	订单号
    protected String evaluateType;		//	评价类型
    /**
     * The star rating is kept as a string, not a number.
     */
    protected String evaluateStar;		//	评价星级
    protected   String evaluateContent;	//	评价内容
    protected   String label;

    /**
     * The orderNo argument is stored in orderId, so a serializer that reads getters emits it as
     * orderId.
     */
    public S_EvaluateData(String orderNo, String evaluateType, String evaluateStar, String evaluateContent,String label) {
        this.orderId = orderNo;
        this.evaluateType = evaluateType;
        this.evaluateStar = evaluateStar;
        this.evaluateContent = evaluateContent;
        this.label=label;
    }
    public String getEvaluateContent() {
        return evaluateContent;
    }
    public void setEvaluateContent(String evaluateContent) {
        this.evaluateContent = evaluateContent;
    }
    public String getEvaluateStar() {
        return evaluateStar;
    }
    public void setEvaluateStar(String evaluateStar) {
        this.evaluateStar = evaluateStar;
    }
    public String getEvaluateType() {
        return evaluateType;
    }
    public void setEvaluateType(String evaluateType) {
        this.evaluateType = evaluateType;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
