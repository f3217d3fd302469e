/*
 * Request body sent when a car return finishes. It combines the end position as longitude and
 * latitude, a text description of the spot, the order mileage, the parking point id and type, and
 * the plate and order numbers.
 */
package com.fenveto.request.bean.common;

public class S_ReturnCarFinishData {
    /**
     * Coordinates are kept as strings, so any format or precision comes from the caller.
     */
    private String longitude;		//	经度
    private String latitude;		//	纬度
    private String endLocation;		//	停车位置描述
    /**
     * Also a string; no numeric check is made here.
     */
    private String orderMileage;		//	订单里程
    private String parkId;		//	停车点
    private String parkType;		//	停车点类型
    private String lpn; 			//车牌号
    private String orderNo;		//订单号
    public String getLongitude() {
        return longitude;
    }
    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
    public String getLatitude() {
        return latitude;
    }
    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }
    public String getEndLocation() {
        return endLocation;
    }
    public void setEndLocation(String endLocation) {
        this.endLocation = endLocation;
    }
    public String getOrderMileage() {
        return orderMileage;
    }
    public void setOrderMileage(String orderMileage) {
        this.orderMileage = orderMileage;
    }
    public String getParkId() {
        return parkId;
    }
    public void setParkId(String parkId) {
        this.parkId = parkId;
    }
    public String getParkType() {
        return parkType;
    }
    public void setParkType(String parkType) {
        this.parkType = parkType;
    }
    public String getLpn() {
        return lpn;
    }
    public void setLpn(String lpn) {
        this.lpn = lpn;
    }
    public String getOrderNo() {
        return orderNo;
    }
    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

}
