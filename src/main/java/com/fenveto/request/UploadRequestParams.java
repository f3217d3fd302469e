/*
 * Request parameters for a file upload: the base request built from the application, the service
 * name and an S_VerifyInfoData body, plus the file format, use and name.
 */
package com.fenveto.request;

import com.fenveto.app.MainApplication;
import com.fenveto.request.bean.common.S_VerifyInfoData;

public class UploadRequestParams extends BaseRequestParams<S_VerifyInfoData> {

    /**
     * Defaults to jpg until setFileFormat is called; fileUse and fileName stay null until they are
     * set.
     */
    private String fileFormat = "jpg";
    private String fileUse;//文件用途

    private String fileName;//文件名
    public UploadRequestParams(MainApplication application, String service, S_VerifyInfoData bodyData) {
        super(application, service, bodyData);
    }

    public String getFileFormat() {
        return fileFormat;
    }

    public void setFileFormat(String fileFormat) {
        this.fileFormat = fileFormat;
    }

    public String getFileUse() {
        return fileUse;
    }

    public void setFileUse(String fileUse) {
        this.fileUse = fileUse;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
