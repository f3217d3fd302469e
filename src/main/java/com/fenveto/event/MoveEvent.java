package com.fenveto.event;

/**
 * 地图定位移动事件
 */
public class MoveEvent {
}
