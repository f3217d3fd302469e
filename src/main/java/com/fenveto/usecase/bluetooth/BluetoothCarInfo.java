/*
 * Holds the latest vehicle status, decoded from character strings received over Bluetooth, in one
 * shared instance. parserCarInfoStr reads fixed character ranges into numeric fields.
 * parserState0, parserState1 and parserDeviceState then split three of those values into boolean
 * flags and matching 0/1 ints. parserVersionStr separately extracts the elpn text. Strings that
 * are too short are only logged, so the getters keep returning the values from the last accepted
 * string.
 */
package com.fenveto.usecase.bluetooth;

import com.fenveto.utils.ByteUtils;
import com.fenveto.utils.MLog;
import com.fenveto.utils.StringUtils;

public class BluetoothCarInfo {
	/**
	 * el-pn////es-pn
	 */
	public String lpn;
	/**
	 * Every caller of getInstance shares this object, so each parse call changes the state that
	 * all readers see.
	 */
	private static BluetoothCarInfo instance;
	private String elpn;
	
	public static BluetoothCarInfo getInstance(){
		if(instance == null){
			synchronized (BluetoothCarInfo.class) {
				instance = new BluetoothCarInfo();
			}
		}
		return instance;
	}
	/**
	 * 车身信息参数:设备状态、车状态0、车状态1、档位状态、充电状态、车速、电机故障、电机温度、里程、累计里程 、电池电压、电池电量、车身版本
	 */
	private int state0 = 0;
	private int state1 = 0;
	/**
	 * 档位状态：00：空档；01：倒档；02：一档；03：二档；04：三档；05：四档；06：五档；07：六档；08：第七档；09：第八档；F0：停车；F1：前进。
	 */
	private int stateGear = 0;
	/**
	 * 充电状态：00：未充电；01：快充充电；02：慢充充电；03：快充完成；04：慢充完成
	 */
	private int stateCharge = 0;
	private int deviceState = 0;
	private int sBattery = 0;
	private double lBattery = 0;
	private int enduranceMileage = 0;
	private double orderMileage = 0;
	private int startMileage;//启航里程
	/**
	 * 車輛行駛里程
	 */
	private int mileage = 0;
	/**
	 * 安全帶狀態發生改變
	 */
	public boolean lastSafeBelt = false;
	private boolean isSafeBeltOn = false;
	private int safeBeltState = 0;
	/**
	 * 是否上电准备工作完成(完成放置档位)
	 */
	public boolean lastCarReady = false;
	private boolean isCarReady = false;
	private int carReady_int = 0;
	/**
	 * 是否位于ON档
	 */
	public boolean lastACCON = false;
	private boolean isACCON = false;
	private int ACCON_int = 0;
	/**
	 * 车辆是否在充电
	 */
	public boolean lastInCharge = false;
	private boolean isInCharge = false;
	private int inCharge_int = 0;
	/**
	 * 車門是否打開
	 */
	public boolean lastDoorOpen = false;
	private boolean isDoorOpen = false;
	private int doorState_int = 0;
	private int speed = 0;
	public boolean lastHandBreakON = false;
	private boolean isHandBreakON = false;
	/**
	 * 车身软件版本
	 */
	private int version = 0;
	
	/**
	 * 是否开锁失败
	 */
	private boolean isODoorError = false;
	/**
	 * 是否关锁失败
	 */
	private boolean isCDoorError = false;
	/**
	 * 是否开ACC失败
	 */
	private boolean isOACCError = false;
	/**
	 * 是否关闭ACC失败
	 */
	private boolean isCACCrError = false;
	/**
	 * 不允许起动
	 */
	private boolean isStartError = false;
	/**
	 * 不允许下电
	 */
	private boolean isShutDownrError = false;
	
	
	//data:00 25 00 00 01 10 004c 00f6 0001 3034 0000 00000012 0001 00000000 0026 0001 00000000 00003b1e 00000768 00000abf 074c 000000000000000000000000 000000000000000003ec
	//data:000040000100 00000004000700E9000100000191
	public void parserCarInfoStr(String data){
		// The length test covers the highest range read, characters 56 to 64, so any string of 65
		// or more characters is parsed. The first two characters and the ranges 16–20 and 32–40
		// are never read.
		if(!StringUtils.isEmpty(data) && data.length()>64){
			MLog.i("parser:"+data);
			 deviceState = (int) ByteUtils.ascString2Int(data.substring(2, 4));
			 version =  ByteUtils.ascString2Int(data.substring(4, 6));
			 state0 = (int) ByteUtils.ascString2Int(data.substring(6, 8));
			 state1 = (int) ByteUtils.ascString2Int(data.substring(8, 10));
			 stateGear = (int) ByteUtils.ascString2Int(data.substring(10, 12));
			 stateCharge = (int) ByteUtils.ascString2Int(data.substring(12, 14));
			 speed = (int) ByteUtils.ascString2Int(data.substring(14, 16));
			 sBattery = (int) ByteUtils.ascString2Int(data.substring(20, 24));
			 // The int cast applies to the raw value before the division by 10, so a raw 1234 is
			 // stored as 123.4.
			 lBattery = (int)ByteUtils.ascString2Int(data.substring(24, 28))/10f;
			 
			 enduranceMileage = (int) ByteUtils.ascString2Int(data.substring(28, 32));
			 startMileage = (int) ByteUtils.ascString2Int(data.substring(40,48));
			 mileage = (int)ByteUtils.ascString2Int(data.substring(48,56));
			 // The division is done in double arithmetic, so a raw 12345 becomes 12.345.
			 orderMileage = (double) ByteUtils.ascString2Int(data.substring(56, 64))/1000;
			 // The three flag parsers must run after state0, state1 and deviceState hold the new
			 // values; called earlier, they would derive flags from the previous string.
			 parserState0();
			 parserState1();
			 parserDeviceState();
		}else if(!StringUtils.isEmpty(data)){
			MLog.w("parser error:"+data);
		}else{
			MLog.w("parser error:null");
		}
	}
	
	/**
	 * 解析版本数据：转为字符串后按"#"分隔，第三段为 elpn
	 * 
	 * @param data
	 */
	public void parserVersionStr(String data) {
		// Only strings longer than 50 characters are decoded. When the decoded text has fewer than
		// three '#'-separated parts, elpn keeps its previous value.
		if(!StringUtils.isEmpty(data) && data.length()>50){
			MLog.i("parser:"+data);
			 String [] sp = ByteUtils.ascString2String(data).split("\\#");
			 if(sp.length>2){
				 elpn = sp[2];
			 }
		}else if(!StringUtils.isEmpty(data)){
			MLog.w("parser error:"+data);
		}else{
			MLog.w("parser error:null");
		}
	}
	
	public String getElpn() {
		return elpn;
	}
	/**
	 * Each of the low six bits sets one error flag on its own. For example, 0x05 sets isODoorError
	 * and isOACCError and clears the other four flags. Bits 0x40 and 0x80 are ignored.
	 */
	private void parserDeviceState() {
		int odoor = deviceState & 0x01;
		int cdoor = deviceState & 0x02;
		int oacc = deviceState & 0x04;
		int cacc = deviceState & 0x08;
		int start = deviceState & 0x10;
		int shut = deviceState & 0x20;
		if(odoor==0x01){
			this.isODoorError = true;
		}else{
			this.isODoorError = false;
		}
		
		if(cdoor==0x02){
			this.isCDoorError = true;
		}else{
			this.isCDoorError = false;
		}
		if(oacc==0x04){
			this.isOACCError = true;
		}else{
			this.isOACCError = false;
		}
		if(cacc==0x08){
			this.isCACCrError = true;
		}else{
			this.isCACCrError = false;
		}
		if(start==0x10){
			this.isStartError = true;
		}else{
			this.isStartError = false;
		}
		if(shut==0x20){
			this.isShutDownrError = true;
		}else{
			this.isShutDownrError = false;
		}
	}
	
	
	/**
	 * Either bit 0x01 or bit 0x04 marks the door as open, so 0x04 alone gives isDoorOpen true and
	 * doorState_int 1. Bit 0x02 drives the seat-belt pair of fields, and bit 0x08 drives the
	 * hand-brake flag.
	 */
	private void parserState0() {
		
        int door1 = state0 & 0x01 ;
        int door2 = state0 & 0x04 ;
        if (door1==0x01 || door2==0x04)
        {
            this.isDoorOpen = true;
            this.doorState_int = 1;
        }
        else
        {
            this.isDoorOpen = false;
            this.doorState_int = 0;
        }

		if ((state0 & 0x02) == 0x02) {
			this.isSafeBeltOn = true;
			this.safeBeltState = 1;
		} else {
			this.isSafeBeltOn = false;
			this.safeBeltState = 0;
		}
		if ((state0 & 0x08) == 0x08) {
			this.isHandBreakON = true;
		} else {
			this.isHandBreakON = false;
		}
	}

	/**
	 * Bits 0x01, 0x04 and 0x80 set the charging, ready and ACC-on pairs. For state1 0x85 all three
	 * become true; other bits have no effect.
	 */
	private void parserState1() {
		int charge = state1 & 0x01;
        if (charge==1)
        {
            this.isInCharge = true;
            this.inCharge_int = 1;
        }
        else
        {
            this.isInCharge = false;
            this.inCharge_int = 0;
        }
        
        if ((state1 & 0x04) == 0x04) {
        	this.isCarReady = true;
        	this.carReady_int = 1;
        }else{
        	this.isCarReady = false;
        	this.carReady_int = 0;
        }
        if ((state1 & 0x80) == 0x80) {
        	this.isACCON = true;
        	this.ACCON_int = 1;
        }else{
        	this.isACCON = false;
        	this.ACCON_int = 0;
        }
	}
	
	public boolean isODoorError() {
		return isODoorError;
	}
	public boolean isCDoorError() {
		return isCDoorError;
	}
	public boolean isOACCError() {
		return isOACCError;
	}
	public boolean isCACCrError() {
		return isCACCrError;
	}
	public boolean isStartError() {
		return isStartError;
	}
	public boolean isShutDownrError() {
		return isShutDownrError;
	}
	public double getlBattery() {
		return lBattery;
	}
	
	public int getMileage() {
		return mileage;
	}
	public boolean isSafeBeltOn() {
		return isSafeBeltOn;
	}
	
	public int getSafeBeltState() {
		return safeBeltState;
	}
	
	public int getStateGear() {
		return stateGear;
	}
	
	
	public int getStateCharge() {
		return stateCharge;
	}
	
	
	public boolean isCarReady() {
		return isCarReady;
	}
	public int getCarReady_int() {
		return carReady_int;
	}
	public boolean isACCON() {
		return isACCON;
	}
	public int getACCON_int() {
		return ACCON_int;
	}
	public boolean isInCharge() {
		return isInCharge;
	}
	public int getInCharge_int() {
		return inCharge_int;
	}
	public boolean isDoorOpen() {
		return isDoorOpen;
	}
	public int getDoorState_int() {
		return doorState_int;
	}
	public int getEnduranceMileage() {
		return enduranceMileage;
	}
	public int getSpeed() {
		return speed;
	}
	public double getOrderMileage() {
		return orderMileage;
	}
	public boolean isHandBreakON(){
		return isHandBreakON;
	}
	/**
	 * The int version is widened to float, so the result never has a fractional part.
	 */
	public float getVersion() {
		return version;
	}
	
	public int getsBattery() {
		return sBattery;
	}
	/**
	 * A value set here replaces the parsed sBattery only until the next accepted parserCarInfoStr
	 * call.
	 */
	public void setsBattery(int sBattery) {
		this.sBattery = sBattery;
	}
	
	public void setElpn(String elpn) {
		this.elpn = elpn;
	}
}
