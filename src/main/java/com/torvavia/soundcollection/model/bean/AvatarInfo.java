/*
 * Holds the path the server returned for an uploaded avatar, with a getter and a setter.
 */
package com.torvavia.soundcollection.model.bean;

/**
 * 头像上传结果
 */
public class AvatarInfo {

    private String filePath;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
