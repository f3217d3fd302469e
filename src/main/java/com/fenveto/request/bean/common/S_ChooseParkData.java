/*
 * Request body that pairs a plate number and an order number with the chosen parking lot's type
 * and id. Every field starts null and is filled through setters.
 */
package com.fenveto.request.bean.common;

public class S_ChooseParkData {
    private String lpn;		//	车牌号
    private String orderNo;		//	订单号
    private String parkType;	//	停车场类型
    private String parkId;		//	停车场Id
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
    public String getParkType() {
        return parkType;
    }
    public void setParkType(String parkType) {
        this.parkType = parkType;
    }
    public String getParkId() {
        return parkId;
    }
    public void setParkId(String parkId) {
        this.parkId = parkId;
    }
}
