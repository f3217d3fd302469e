/*
 * Holds app-wide static settings and string constants: debug and release flags, two server base
 * addresses, fixed key strings and Chinese user-facing messages. Most fields are final, but
 * isInTestState, isHaveBackmirror and isChargeTest are plain mutable statics, so a write from any
 * code changes them for the whole process.
 */
package com.fenveto.app.config;

public class Config {
    public static final Boolean DEBUG = true;
    public static final Boolean isRelease = false;

    public static final String UTF_8 = "utf-8";
    /**
     * Unlike the final flags above, this field, isHaveBackmirror and isChargeTest can be
     * reassigned at runtime; every later reader sees the new value, and nothing in this class
     * resets it.
     */
    public static Boolean isInTestState = false;
    public static Boolean isHaveBackmirror = true;

    /**
     * http服务器地址
     */
    public static final String url = "https://api.example/service-interface/i/e/";
    public static final String url_update = "https://api.example/service-interface/i/b/";


    public static final String FINDPWDCODE = "FindPwdCode";
    public static final String REGISTERCODE = "RegisterCode";
    public static final String CODE = "2d_code";

    public static final String CID = "cid";
    public static final String STATIONID = "stationId";
    public static final String chargepointinfoid = "id";
    public static final String APP_ID = "YOUR_APP_ID";
    public static final String CALL_SERVICE_PHONE = " 400-000-0000";
    public static final String CONNECT = "蓝牙连接异常!请重新连接";
    public static final String SELECTCHARGINGOINFO = "SelectChargingOInfo";
    public static final String SELECTCHARGINGORDERINFO = "selectChargingOrderInfo";
    public static final String CHARGINGSORDER = "ChargingsOrder";
    public static final String FINISHCHARGINGORDERINFO = "finishChargingOrderInfo";
    public static final String OPENDOOR = "OPENDOOR";
    public static final String OPENDOORFIRST = "OpenDoorFirst";
    public static final String OPENDOORTAG = "OpenDoorTag";
    public static final String OPENACC = "OPENACC";

    public static final String CHARGEPOINTINFOID = "chargepointinfoid";
    public static final String CHARGEORDERINFO = "StartChargeOrderInfo";

    public static boolean isChargeTest = false;

    /**
     * Fixed message text saying the server cancelled the order after more than twenty minutes;
     * that time figure exists only inside this string.
     */
    public static final String CANCEL_CAR_TAG="超过二十分钟,服务器已取消您的订单!";

    public static final String IS_USER_GUIDE_SHOWED = "is_user_guide_showed";

}
