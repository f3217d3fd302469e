package com.fenveto.callback.bean.data;

/**
 * Charge pile found by a scanned code.
 */
public class ChargePointInfo {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
