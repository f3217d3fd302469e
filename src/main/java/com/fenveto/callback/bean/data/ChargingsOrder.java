package com.fenveto.callback.bean.data;

import java.io.Serializable;

/**
 * The member's running charge order; it travels to ChargeIngActivity in a Bundle.
 */
public class ChargingsOrder implements Serializable {
    private String pileId;

    public String getPileId() {
        return pileId;
    }

    public void setPileId(String pileId) {
        this.pileId = pileId;
    }
}
