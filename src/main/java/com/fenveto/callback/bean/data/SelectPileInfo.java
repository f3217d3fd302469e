package com.fenveto.callback.bean.data;

/**
 * A charge pile of a station.
 */
public class SelectPileInfo {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
