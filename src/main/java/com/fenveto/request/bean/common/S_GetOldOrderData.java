package com.fenveto.request.bean.common;

/**
 * Body of requestHistoryCarOrder: start is the page, size the page size.
 */
public class S_GetOldOrderData {
    private String start;
    private String size;

    public S_GetOldOrderData(String start, String size) {
        this.start = start;
        this.size = size;
    }

    public String getStart() {
        return start;
    }

    public String getSize() {
        return size;
    }
}
