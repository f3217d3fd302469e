package com.fenveto.event;

/**
 * 手机的位置变化-更新
 */
public class LocationEvent {
}
