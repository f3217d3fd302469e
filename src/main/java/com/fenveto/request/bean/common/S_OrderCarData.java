/*
 * Request body for ordering a car: plate number, parking lot id, start location, a car
 * description, the kind of use and the enterprise-order marker. All are set through setters.
 */
package com.fenveto.request.bean.common;

public class S_OrderCarData {
    private String lpn;//车牌号
    private String parkId;//停车场Id
    private String startLocation;//起始位置
    private String describe;//车辆描述信息
    private String userCarType;//用车类型
    /**
     * Held as a string, not a boolean, so the value sent is whatever text the caller sets; it is
     * null until set.
     */
    private String isEnterpriseOrder;//是否是企业车
    public String getUserCarType() {
        return userCarType;
    }
    public void setUserCarType(String userCarType) {
        this.userCarType = userCarType;
    }
    public String getIsEnterpriseOrder() {
        return isEnterpriseOrder;
    }
    public void setIsEnterpriseOrder(String isEnterpriseOrder) {
        this.isEnterpriseOrder = isEnterpriseOrder;
    }
    public String getLpn() {
        return lpn;
    }
    public void setLpn(String lpn) {
        this.lpn = lpn;
    }
    public String getParkId() {
        return parkId;
    }
    public void setParkId(String parkId) {
        this.parkId = parkId;
    }
    public String getStartLocation() {
        return startLocation;
    }
    public void setStartLocation(String startLocation) {
        this.startLocation = startLocation;
    }
    public String getDescribe() {
        return describe;
    }
    public void setDescribe(String describe) {
        this.describe = describe;
    }
}
