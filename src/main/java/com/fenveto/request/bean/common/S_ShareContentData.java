package com.fenveto.request.bean.common;

/**
 * Body of shareContent. type: complete_vehicles or invite_friends.
 */
public class S_ShareContentData {
    private String type;

    public S_ShareContentData(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
