package com.fenveto.request.bean.common;

/**
 * Member data sent with an upload (doneMemberInfo, uploadHeadPhoto). It goes as JSON text in
 * the multipart field of the envelope body.
 */
public class S_VerifyInfoData {
    private String name;//姓名
    private String sex;//性别
    private String idcard;//身份证号
    private String driverIdcard;//驾驶证号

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
}
