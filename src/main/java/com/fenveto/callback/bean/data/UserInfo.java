/*
 * Carries the member's profile, identity papers, money and order status as one flat record. The
 * server's JSON fills it by field name, and the memberInfo table stores it column for column.
 * MemberInfoDB reaches the protected fields directly, and every getter returns the stored text
 * unchanged, null when the key was absent.
 */
package com.fenveto.callback.bean.data;

/**
 * Member as the server sends it and as the memberInfo table stores it. XX_DB writes every declared
 * field (static ones included) as a column, so each field here must be a column of that table, and
 * all are Strings because the columns are TEXT. Fields are protected for MemberInfoDB.
 */
public class UserInfo {
    /**
     * Renaming a field renames both its JSON key and its column at once, so server answers and
     * stored rows would stop filling it.
     */
    protected String id;
    protected String phone;
    protected String name;
    protected String sex;
    /**
     * Identity numbers and their photo addresses are plain text, with no format checks.
     */
    protected String idcard;
    protected String driverIdcard;
    protected String email;
    /**
     * accoutStatus is kept as spelled, since the spelling is both the JSON key and the column
     * name.
     */
    protected String accoutStatus;
    /**
     * Points and coupon count are text, so parse them before comparing.
     */
    protected String integral;
    protected String couponsNums;
    protected String idcardPhotoUrl;
    protected String driverIdcardPhotoUrl;
    /**
     * For example, "50000" is 500.00 yuan, so parse before comparing with zero.
     */
    protected String deposit; // 押金,分
    protected String headPhotoUrl;
    /**
     * This is fen as text, so "1999" is 19.99 yuan.
     */
    protected String balance; // 余额,分
    /**
     * UserState reads this field: "ordered", "useCar" and "return" mean an order is under way,
     * while null or any other text counts as none.
     */
    protected String status; // 会员状态, e.g. useCar
    /**
     * The token is stored in its column like every other field.
     */
    protected String token;
    protected String memberLevel;
    protected String remark;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getDriverIdcard() {
        return driverIdcard;
    }

    public void setDriverIdcard(String driverIdcard) {
        this.driverIdcard = driverIdcard;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAccoutStatus() {
        return accoutStatus;
    }

    public void setAccoutStatus(String accoutStatus) {
        this.accoutStatus = accoutStatus;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getCouponsNums() {
        return couponsNums;
    }

    public void setCouponsNums(String couponsNums) {
        this.couponsNums = couponsNums;
    }

    public String getIdcardPhotoUrl() {
        return idcardPhotoUrl;
    }

    public void setIdcardPhotoUrl(String idcardPhotoUrl) {
        this.idcardPhotoUrl = idcardPhotoUrl;
    }

    public String getDriverIdcardPhotoUrl() {
        return driverIdcardPhotoUrl;
    }

    public void setDriverIdcardPhotoUrl(String driverIdcardPhotoUrl) {
        this.driverIdcardPhotoUrl = driverIdcardPhotoUrl;
    }

    public String getDeposit() {
        return deposit;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public String getHeadPhotoUrl() {
        return headPhotoUrl;
    }

    public void setHeadPhotoUrl(String headPhotoUrl) {
        this.headPhotoUrl = headPhotoUrl;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getMemberLevel() {
        return memberLevel;
    }

    public void setMemberLevel(String memberLevel) {
        this.memberLevel = memberLevel;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
