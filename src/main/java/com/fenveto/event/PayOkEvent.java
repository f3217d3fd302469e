package com.fenveto.event;

/**
 * 支付成功的事件
 */
public class PayOkEvent {
}
