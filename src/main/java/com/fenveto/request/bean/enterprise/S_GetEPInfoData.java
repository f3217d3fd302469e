package com.fenveto.request.bean.enterprise;

/**
 * Body of the enterprise member and coupon queries.
 */
public class S_GetEPInfoData {
    private String enterpriseId;

    public S_GetEPInfoData(String enterpriseId) {
        this.enterpriseId = enterpriseId;
    }

    public String getEnterpriseId() {
        return enterpriseId;
    }
}
