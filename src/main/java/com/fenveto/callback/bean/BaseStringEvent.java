/*
 * Wraps one public, reassignable text message supplied when the object is built.
 */
package com.fenveto.callback.bean;

/**
 * event消息
 */
public class BaseStringEvent {

    public String msg;

    public BaseStringEvent(String msg) {
        this.msg = msg;
    }
}
