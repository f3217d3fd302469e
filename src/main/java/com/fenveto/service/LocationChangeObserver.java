/*
 * Callback that MyLocationService invokes when a location fix reports a new city code.
 */
package com.fenveto.service;

public interface LocationChangeObserver {
    /**
     * 定位城市改变之后的通知
     */
    public void afterLocation();
}
