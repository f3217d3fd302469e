/*
 * Mutable page request for the money log, filled through setters; page and size are ints that stay
 * 0 if never set.
 */
package com.fenveto.request.bean.common;

/**
 * Body of queryMonenLog: one page of the money log.
 */
public class S_QueryMoneyData {
    /**
     * Sent inside the body, separate from the memberId that BaseRequestParams copies into the
     * envelope from the application.
     */
    private String memberId;
    private String category;
    private int page;
    private int size;

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
