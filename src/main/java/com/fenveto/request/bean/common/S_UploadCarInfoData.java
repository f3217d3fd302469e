/*
 * Request body reporting a car's state during an order: position, address text, speed, mileage
 * figures, battery levels, charge states, door status, signal strength and the user's verification
 * number. Every value is a string filled through its setter, so units and formats are whatever the
 * caller supplies. toString prints only the endurance mileage and total run mileage.
 */
package com.fenveto.request.bean.common;

public class S_UploadCarInfoData {
    private String lpn;		    //	车牌号
    private String orderNo;		//	订单号
    private String longitude;		//	经度
    private String latitude;		//	纬度
    private String address;		//	当前地址描述信息
    private String speed;		//	当前速度
    /**
     * Mileage of the current order, kept apart from totalRunMileage and enduranceMileage.
     */
    private String mileage;		//	当前订单里程
    /**
     * Remaining battery and total run mileage have no inline note. Both are strings like the rest
     * and stay null until set.
     */
    private String restBattery;
    private String totalRunMileage;
    private String doorStatus;		//	门的状态
    private String chargeStatus;		//	充电枪的状态
    /**
     * Carries the number recorded when the user was verified, sent along with each report.
     */
    private String identifyNo;		//	用户认证时的编号
    private String carSignal;		//	车辆当前信号强度
    private String  enduranceMileage;//车辆续航里程
    /**
     * Small-battery charge status and voltage are separate fields from restBattery.
     */
    private String smallBatteryChargeStatus; // 小电池充电状态
    private String smallBatteryVoltage;  // 小电池电压


    public String getSmallBatteryChargeStatus() {
        return smallBatteryChargeStatus;
    }

    public void setSmallBatteryChargeStatus(String smallBatteryChargeStatus) {
        this.smallBatteryChargeStatus = smallBatteryChargeStatus;
    }

    public String getSmallBatteryVoltage() {
        return smallBatteryVoltage;
    }

    public void setSmallBatteryVoltage(String smallBatteryVoltage) {
        this.smallBatteryVoltage = smallBatteryVoltage;
    }

    public String getEnduranceMileage() {
        return enduranceMileage;
    }
    public void setEnduranceMileage(String enduranceMileage) {
        this.enduranceMileage = enduranceMileage;
    }
    public String getAddress() {
        return address;
    }
    public void setAddress(String address) {
        this.address = address;
    }
    public String getCarSignal() {
        return carSignal;
    }
    public void setCarSignal(String carSignal) {
        this.carSignal = carSignal;
    }
    public String getChargeStatus() {
        return chargeStatus;
    }
    public void setChargeStatus(String chargeStatus) {
        this.chargeStatus = chargeStatus;
    }
    public String getDoorStatus() {
        return doorStatus;
    }
    public void setDoorStatus(String doorStatus) {
        this.doorStatus = doorStatus;
    }
    public String getIdentifyNo() {
        return identifyNo;
    }
    public void setIdentifyNo(String identifyNo) {
        this.identifyNo = identifyNo;
    }
    public String getLatitude() {
        return latitude;
    }
    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }
    public String getLongitude() {
        return longitude;
    }
    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
    public String getLpn() {
        return lpn;
    }
    public void setLpn(String lpn) {
        this.lpn = lpn;
    }
    public String getMileage() {
        return mileage;
    }
    public void setMileage(String mileage) {
        this.mileage = mileage;
    }
    public String getOrderNo() {
        return orderNo;
    }
    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getRestBattery() {
        return restBattery;
    }

    public void setRestBattery(String restBattery) {
        this.restBattery = restBattery;
    }

    public String getSpeed() {
        return speed;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public String getTotalRunMileage() {
        return totalRunMileage;
    }

    public void setTotalRunMileage(String totalRunMileage) {
        this.totalRunMileage = totalRunMileage;
    }

    /**
     * Lists only enduranceMileage and totalRunMileage. A comma follows the opening brace directly,
     * so the output begins "S_UploadCarInfoData{, enduranceMileage='...'". Location, order number
     * and the other fields are left out.
     */
    @Override
    public String toString() {
        return "S_UploadCarInfoData{" +

                ", enduranceMileage='" + enduranceMileage + '\'' +
                ", totalRunMileage='" + totalRunMileage + '\'' +

                '}';
    }
}
