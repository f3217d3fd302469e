/*
 * Stores a user record locally: the constructor stamps it with MainApplication.UUID and, when
 * given a UserInfo, copies each of its getter values into the inherited fields; toString puts the
 * UUID before the parent's output.
 */
package com.fenveto.db.bean;

import com.fenveto.app.MainApplication;
import com.fenveto.callback.bean.data.UserInfo;

public class MemberInfoDB extends UserInfo {

    protected String UUID;

    public MemberInfoDB(UserInfo data) {
        // UUID is assigned before the null check, so even new MemberInfoDB(null) carries it while
        // all user fields keep their defaults.
        this.UUID = MainApplication.UUID;
        if(data!=null) {
            this.id = data.getId();
             this.accoutStatus = data.getAccoutStatus();
             this.balance = data.getBalance();
             this.couponsNums = data.getCouponsNums();
             this.deposit = data.getDeposit();
             this.driverIdcard = data.getDriverIdcard() ;
             this.driverIdcardPhotoUrl = data.getDriverIdcardPhotoUrl();
             this.email = data.getEmail();
             this.idcard = data.getIdcard() ;
             this.headPhotoUrl = data.getHeadPhotoUrl();
             this.integral = data.getIntegral() ;
             this.idcardPhotoUrl = data.getIdcardPhotoUrl() ;
             this.name = data.getName();
             this.phone = data.getPhone() ;
             this.sex = data.getSex();
             this.status = data.getStatus();
             this.memberLevel = data.getMemberLevel();
             this.remark = data.getRemark();
             this.token = data.getToken();
        }
    }

    /**
     * Leaves UUID null; only the copy constructor sets it.
     */
    public MemberInfoDB() {

    }

    @Override
    public String toString() {
        return "MemberInfoDB{" +
                "UUID='" + UUID + '\'' +
                "} " + super.toString();
    }
}
