package com.fenveto.event;

/**
 * 停止定位的事件
 */
public class StopLocationEvent {
}
