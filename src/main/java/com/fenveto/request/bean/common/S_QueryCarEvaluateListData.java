package com.fenveto.request.bean.common;

/**
 * Body of queryCarEvaluateList: the car's plate and the page (from 1).
 */
public class S_QueryCarEvaluateListData {
    private String lpn;
    private int page;

    public String getLpn() {
        return lpn;
    }

    public void setLpn(String lpn) {
        this.lpn = lpn;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
