package com.fenveto.event;

/**
 * 停止定位服务
 */
public class LocationDestroyEvent {
}
