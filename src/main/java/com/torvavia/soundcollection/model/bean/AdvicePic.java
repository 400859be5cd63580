/*
 * Holds the file name and server path of one uploaded picture. FileUploadHelper collects one per
 * picture, in upload order.
 */
package com.torvavia.soundcollection.model.bean;

/**
 * 意见反馈图片的上传结果，整组以 JSON 写入 Advice.advicePictures
 */
public class AdvicePic {

    private String fileName;
    private String filePath;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
