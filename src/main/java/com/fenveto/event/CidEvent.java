package com.fenveto.event;

/**
* cid 通知消息事件
 */
public class CidEvent {
}
