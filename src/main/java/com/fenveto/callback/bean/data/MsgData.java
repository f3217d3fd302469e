package com.fenveto.callback.bean.data;

/**
 * System or personal message. infoType is not sent by the server: the callbacks set it, 0 for a
 * system message and 1 for a personal one.
 */
public class MsgData {
    private int infoType;
    private String msgTitle;
    private String msgContent;
    private String msgFirstP; // 图片地址
    private String msgUrl;
    private String createTime;

    public int getInfoType() {
        return infoType;
    }

    public void setInfoType(int infoType) {
        this.infoType = infoType;
    }

    public String getMsgTitle() {
        return msgTitle;
    }

    public void setMsgTitle(String msgTitle) {
        this.msgTitle = msgTitle;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public String getMsgFirstP() {
        return msgFirstP;
    }

    public void setMsgFirstP(String msgFirstP) {
        this.msgFirstP = msgFirstP;
    }

    public String getMsgUrl() {
        return msgUrl;
    }

    public void setMsgUrl(String msgUrl) {
        this.msgUrl = msgUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
