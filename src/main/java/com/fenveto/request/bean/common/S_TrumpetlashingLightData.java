/*
 * Holds only the plate, fixed at construction; the body carries nothing else.
 */
package com.fenveto.request.bean.common;

/**
 * Body of trumpetlashingLight.
 */
public class S_TrumpetlashingLightData {
    private String lpn;//车牌号

    public S_TrumpetlashingLightData(String lpn) {
        this.lpn = lpn;
    }

    public String getLpn() {
        return lpn;
    }
}
