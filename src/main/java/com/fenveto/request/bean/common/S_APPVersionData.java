/*
 * Request body for an app version query that carries the caller's current record.
 */
package com.fenveto.request.bean.common;

public class S_APPVersionData {
    /**
     * Fixed to member with no setter, so every instance sends this value.
     */
    private String appCategory="member";

    private String currentRecord;

    public S_APPVersionData(String currentRecord) {
        this.currentRecord = currentRecord;
    }

    public String getAppCategory() {
        return appCategory;
    }

    public String getCurrentRecord() {
        return currentRecord;
    }

    public void setCurrentRecord(String currentRecord) {
        this.currentRecord = currentRecord;
    }
}
