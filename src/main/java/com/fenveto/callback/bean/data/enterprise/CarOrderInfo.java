package com.fenveto.callback.bean.data.enterprise;

/**
 * A page of orders. datas is the JSON text of the order array, which the callbacks parse again; a
 * JSON array sent there is turned into its text by fastjson.
 */
public class CarOrderInfo {
    private String datas;

    public String getDatas() {
        return datas;
    }

    public void setDatas(String datas) {
        this.datas = datas;
    }
}
