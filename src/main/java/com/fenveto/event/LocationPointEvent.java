package com.fenveto.event;

/**
 * 定位点事件
 */

public class LocationPointEvent {
}
