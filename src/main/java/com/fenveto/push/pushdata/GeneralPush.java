package com.fenveto.push.pushdata;

/**
 * A push payload from the server, e.g.
 * {"code":"00","eventCode":"server_push_pay_ok","result":{...}}.
 * eventCode names the event (server_push_pay_ok, server_push_member_delete_order,
 * push_server_system_msg_log); result is the event's JSON, which IPushReceiver re-parses.
 */
public class GeneralPush {
    private String code;
    private String eventCode;
    private Object result;

    public GeneralPush() {
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getEventCode() {
        return eventCode;
    }

    public void setEventCode(String eventCode) {
        this.eventCode = eventCode;
    }

    public Object getResult() {
        return result;
    }

    public void setResult(Object result) {
        this.result = result;
    }
}
