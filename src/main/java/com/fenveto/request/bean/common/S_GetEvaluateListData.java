/*
 * Carries one evaluateType string, set once in the constructor; the class does not check its
 * value.
 */
package com.fenveto.request.bean.common;

/**
 * Body of memberRequestEvaluateLable.
 */
public class S_GetEvaluateListData {
    private String evaluateType;

    public S_GetEvaluateListData(String evaluateType) {
        this.evaluateType = evaluateType;
    }

    public String getEvaluateType() {
        return evaluateType;
    }
}
