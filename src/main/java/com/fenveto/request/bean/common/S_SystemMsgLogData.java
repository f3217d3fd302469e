/*
 * Holds one memberId for the body, apart from the envelope's own memberId field.
 */
package com.fenveto.request.bean.common;

/**
 * Body of systemMsgLog and queryPMsgLog.
 */
public class S_SystemMsgLogData {
    private String memberId;

    public S_SystemMsgLogData(String memberId) {
        this.memberId = memberId;
    }

    public String getMemberId() {
        return memberId;
    }
}
