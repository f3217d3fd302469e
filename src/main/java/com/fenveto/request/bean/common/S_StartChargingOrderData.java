/*
 * Request body for starting a charging order, identified only by the pile id given to the
 * constructor.
 */
package com.fenveto.request.bean.common;

public class S_StartChargingOrderData {
    private String pileId;		//	桩id

    public S_StartChargingOrderData(String pileId) {
        this.pileId = pileId;
    }

    public String getPileId() {
        return pileId;
    }

    public void setPileId(String pileId) {
        this.pileId = pileId;
    }
}
