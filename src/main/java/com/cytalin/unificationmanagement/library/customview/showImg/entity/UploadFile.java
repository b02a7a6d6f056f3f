package com.cytalin.unificationmanagement.library.customview.showImg.entity;

import java.io.Serializable;

/**
 * An uploaded attachment: name, address to show or download it, server file id and size.
 */
public class UploadFile implements Serializable {

    private String fileName;
    private String url;
    private String fileId;
    private String fileSize;

    public UploadFile(String fileName, String url, String fileId) {
        this.fileName = fileName;
        this.url = url;
        this.fileId = fileId;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getUrl() {
        return url;
    }

    public String getFileId() {
        return fileId;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }
}
