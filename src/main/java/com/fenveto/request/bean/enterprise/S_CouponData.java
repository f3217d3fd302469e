package com.fenveto.request.bean.enterprise;

/**
 * Body of memberBindingCoupon and bindEnterpriseCoupon.
 */
public class S_CouponData {
    private String couponNo;//优惠券码

    public S_CouponData(String couponNo) {
        this.couponNo = couponNo;
    }

    public String getCouponNo() {
        return couponNo;
    }
}
