/*
 * Names the integer result codes, each explained by its own comment. Zero means success, 0x01 to
 * 0x06 cover protocol-level errors such as version, checksum and command, and 0xE0 to 0xEB cover
 * permission, device-state and setting errors. The class only declares int constants and has no
 * lookup from code to text, so callers compare values against these fields themselves.
 */
package com.fenveto.usecase.bluetooth;

public class RTN {

	/**
	 * 执行成功
	 */
	public static final int RTN_OK = 0;
	
	/**
	 * 版本错误
	 */
	public static final int RTN_VER_ER = 0x01;
	
	/**
	 * CheckSum 错误
	 */
	public static final int RTN_CK_ER = 0x02;
	
	/**
	 * length checksum 错误
	 */
	public static final int RTN_LCK_ER = 0x03;
	
	
	/**
	 * CID2 无效或不支持
	 */
	public static final int RTN_CID2_ER = 0x04;
	
	
	/**
	 * Cmd无效或不支持
	 */
	public static final int RTN_CMD_ER = 0x05;
	
	
	/**
	 * 数据无效
	 */
	public static final int RTN_DATA_ER = 0x06;
	
	/**
	 * 无权限错误
	 */
	public static final int RTN_PER_ER = 0xE0;
	
	/**
	 * 执行错误
	 */
	public static final int RTN_PROC_ER = 0xE1;
	
	/**
	 * 本机设备为OFF状态，命令无效，不能执行
	 */
	public static final int RTN_DEVICE_ER = 0xE2;
	

	/**
	 * 本功能写入无效的警号值
	 */
	public static final int RTN_WRITE_ER = 0xE3;
	
	/**
	 * 本功能写入无效的巡航值
	 */
	public static final int RTN_SPEED_ER = 0xE4;
	
	/**
	 * 本功能写入无效的手刹锁车速度
	 */
	public static final int RTN_HANDBRAKE_ER = 0xE5;
	
	/**
	 * 本功能写入无效的防偷灯闪
	 */
	public static final int RTN_LIGHT_ER =0xE6;
	
	/**
	 * 本功能写入无效的车窗自动关限速
	 */
	public static final int RTN_WINDOW_ER = 0xE7;
	
	/**
	 * 本功能写入无效的窗天窗联动设置
	 */
	public static final int RTN_TOP_WINDOW_ER = 0xE8;
	
	/**
	 * 本功能写入无效的车型未设置
	 */
	public static final int RTN_CAR_TYPE_ER = 0xEA;
	
	/**
	 * 写入设备时AES算法加密错误
	 */
	public static final int RTN_AES_ER = 0xEB;
	
	/**
	 * 车门错误
	 */
	public static final int RTN_DOOR_ER = 0xE9;
}
