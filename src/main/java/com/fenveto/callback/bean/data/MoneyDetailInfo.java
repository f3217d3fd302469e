/*
 * Wraps the money-log answer. data lists the entries in server order and is null when the key is
 * missing.
 */
package com.fenveto.callback.bean.data;

import java.util.List;

/**
 * queryMonenLog answers {"data": [...]}.
 */
public class MoneyDetailInfo {
    private List<MoneyDetailData> data;

    public List<MoneyDetailData> getData() {
        return data;
    }

    public void setData(List<MoneyDetailData> data) {
        this.data = data;
    }
}
