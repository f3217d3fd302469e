/*
 * Holds the version answer: the server's version number, where the package is fetched from, and
 * whether the update is forced.
 */
package com.fenveto.callback.bean.data;

/**
 * Version info from queryAPPVersion. isForceUpdate is the text "true" or "false".
 */
public class AppInfo {
    private int currentRecord; // 服务器上的版本号
    /**
     * downloadUrl is only stored here, and no address is checked.
     */
    private String downloadUrl;
    private String isForceUpdate;

    public int getCurrentRecord() {
        return currentRecord;
    }

    /**
     * As an int, the version can be compared numerically with the app's own version number.
     */
    public void setCurrentRecord(int currentRecord) {
        this.currentRecord = currentRecord;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getIsForceUpdate() {
        return isForceUpdate;
    }

    public void setIsForceUpdate(String isForceUpdate) {
        this.isForceUpdate = isForceUpdate;
    }
}
