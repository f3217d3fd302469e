/*
 * Enterprise id with an int start and size, fixed at construction; unlike S_GetOldOrderData, whose
 * start and size are Strings, these go out as JSON numbers.
 */
package com.fenveto.request.bean.enterprise;

/**
 * Body of selectStayCheckOrder and selectCheckedEnterpriseOrder.
 */
public class S_GetEPOrderInfoData {
    private String enterpriseId;
    private int start;
    private int size;

    public S_GetEPOrderInfoData(String enterpriseId, int start, int size) {
        this.enterpriseId = enterpriseId;
        this.start = start;
        this.size = size;
    }

    public String getEnterpriseId() {
        return enterpriseId;
    }

    public int getStart() {
        return start;
    }

    public int getSize() {
        return size;
    }
}
