/*
 * Integer tags that identify a connection callback and each vehicle operation.
 */
package com.fenveto.usecase.bluetooth;

public class TAG {
    /*密码校验错误，连接失败后的回调*/
    public static final int TAG_CONNECT =1111;
    /*开门*/
    public static final int TAG_OPEN_DOOR = 0x01;
    /*关门*/
    public static final int TAG_CLOSE_DOOR = 0x02;
    /*启动*/
    public static final int TAG_START_CAR = 0x03;
    /*关闭*/
    public static final int TAG_SHUT_DOWN_CAR = 0x04;
    /*还车*/
    public static final int TAG_RETURN_CAR = 0x05;
    /*里程归零*/
    public static final int TAG_CLEAR_MILEOMETER = 0x006;
    /*开启ACC*/
    public static final int TAG_OPEN_ACC = 0x007;

}
