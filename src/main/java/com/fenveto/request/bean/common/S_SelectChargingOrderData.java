package com.fenveto.request.bean.common;

/**
 * Body of selectChargingOrder: one page of the charge history.
 */
public class S_SelectChargingOrderData {
    private int page;
    private int size;

    public S_SelectChargingOrderData(int page, int size) {
        this.page = page;
        this.size = size;
    }

    public int getPage() {
        return page;
    }

    public int getSize() {
        return size;
    }
}
