/*
 * Plain holder for an enterprise account's figures (balance, deposit, quotas, points, usage
 * counts, contact and address), each kept as a string behind a getter and setter pair. It does not
 * implement Serializable, so it can't be written with Java object serialization or passed where a
 * Serializable is required.
 */
package com.fenveto.callback.bean.data.enterprise;

/**
 * 企业信息
 */
public class EnterpriseInfo {
    /**
     * Money and quota amounts are strings, not numbers, so comparing or summing balance, deposit
     * and quota values needs parsing first, and empty or malformed text is not rejected here.
     */
    private String enterpriseBalance;//企业余额-可提现
    private String enterpriseTel;//企业联系人电话
    private String enterpriseName;//企业名称
    private String enterpriseIntegral;//企业积分
    /**
     * The identifier has no format rule here; any string, null included, is accepted.
     */
    private String enterpriseId;
    private String enterpriseDeposit;//企业押金
    private String totalQuota;//企业总额度
    private String residueQuota;//企业剩余额度

    /**
     * Counts are strings as well; a value like "3" has to be parsed before any arithmetic.
     */
    private String useCarNum;//用车次数
    private String travelCheckNum;//出行核定数
    private String newEmployeeCheckNum;//新员核定数
    private String enterpriseCouponNum;//优惠卷个数

    /**
     * The address is one free-text string with no separate parts.
     */
    private String address;//地址

    public String getEnterpriseDeposit() {
        return enterpriseDeposit;
    }

    public void setEnterpriseDeposit(String enterpriseDeposit) {
        this.enterpriseDeposit = enterpriseDeposit;
    }

    public String getResidueQuota() {
        return residueQuota;
    }

    public void setResidueQuota(String residueQuota) {
        this.residueQuota = residueQuota;
    }

    public String getTotalQuota() {
        return totalQuota;
    }

    public void setTotalQuota(String totalQuota) {
        this.totalQuota = totalQuota;
    }

    public String getEnterpriseBalance() {
        return enterpriseBalance;
    }

    public void setEnterpriseBalance(String enterpriseBalance) {
        this.enterpriseBalance = enterpriseBalance;
    }

    public String getEnterpriseTel() {
        return enterpriseTel;
    }

    public void setEnterpriseTel(String enterpriseTel) {
        this.enterpriseTel = enterpriseTel;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    public String getEnterpriseIntegral() {
        return enterpriseIntegral;
    }

    public void setEnterpriseIntegral(String enterpriseIntegral) {
        this.enterpriseIntegral = enterpriseIntegral;
    }

    public String getEnterpriseId() {
        return enterpriseId;
    }

    public void setEnterpriseId(String enterpriseId) {
        this.enterpriseId = enterpriseId;
    }

    public String getUseCarNum() {
        return useCarNum;
    }

    public void setUseCarNum(String useCarNum) {
        this.useCarNum = useCarNum;
    }

    public String getTravelCheckNum() {
        return travelCheckNum;
    }

    public void setTravelCheckNum(String travelCheckNum) {
        this.travelCheckNum = travelCheckNum;
    }

    public String getNewEmployeeCheckNum() {
        return newEmployeeCheckNum;
    }

    public void setNewEmployeeCheckNum(String newEmployeeCheckNum) {
        this.newEmployeeCheckNum = newEmployeeCheckNum;
    }

    public String getEnterpriseCouponNum() {
        return enterpriseCouponNum;
    }

    public void setEnterpriseCouponNum(String enterpriseCouponNum) {
        this.enterpriseCouponNum = enterpriseCouponNum;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Prints ten of the thirteen fields: enterpriseDeposit, totalQuota and residueQuota are not
     * included, so a log line built from this string shows no deposit or quota values.
     */
    @Override
    public String toString() {
        return "EnterpriseInfo{" +
                "enterpriseBalance='" + enterpriseBalance + '\'' +
                ", enterpriseTel='" + enterpriseTel + '\'' +
                ", enterpriseName='" + enterpriseName + '\'' +
                ", enterpriseIntegral='" + enterpriseIntegral + '\'' +
                ", enterpriseId='" + enterpriseId + '\'' +
                ", useCarNum='" + useCarNum + '\'' +
                ", travelCheckNum='" + travelCheckNum + '\'' +
                ", newEmployeeCheckNum='" + newEmployeeCheckNum + '\'' +
                ", enterpriseCouponNum='" + enterpriseCouponNum + '\'' +
                ", address='" + address + '\'' +
                '}';
    }
}
