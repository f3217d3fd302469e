package com.fenveto.event;

/**
 * 取消用车事件
 */
public class CancelCarEvent {
}
