/*
 * Callback that IPushService invokes once it has obtained a push client ID.
 */
package com.fenveto.service;

public interface CIdHaveObserver {
    /**
     * 获取cid之后的通知
     */
    public void afterCid();
}
