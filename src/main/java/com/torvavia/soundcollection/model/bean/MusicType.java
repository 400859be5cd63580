/*
 * Describes one music category as shown to the user: id, name, normal and selected icons, an
 * ordering number, a description, a cover image, and audit fields. It is Serializable and declares
 * no serialVersionUID, so Java derives one from the class shape. Adding, removing or changing
 * fields changes that id, and earlier serialized instances of this class then fail to deserialize.
 */
package com.torvavia.soundcollection.model.bean;

import java.io.Serializable;

public class MusicType implements Serializable {

    /**
     * musicTypeDesc：功能介绍  musicTypeCoverImg：封面图片
     */

    private String createTime;
    private String createUser;
    private String updateTime;
    private String updateUser;
    /**
     * Two icon strings are kept, one for the normal state and one for the selected state.
     */
    private String musicTypeIcon;
    private String musicTypeIconSelected;
    private String musicTypeId;
    private String musicTypeName;
    /**
     * An int, so it reads 0 when it was never set; categories that all lack it tie.
     */
    private int musicTypeSeq;
    private String musicTypeDesc;
    private String musicTypeCoverImg;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }

    public String getMusicTypeIcon() {
        return musicTypeIcon;
    }

    public void setMusicTypeIcon(String musicTypeIcon) {
        this.musicTypeIcon = musicTypeIcon;
    }

    public String getMusicTypeIconSelected() {
        return musicTypeIconSelected;
    }

    public void setMusicTypeIconSelected(String musicTypeIconSelected) {
        this.musicTypeIconSelected = musicTypeIconSelected;
    }

    public String getMusicTypeId() {
        return musicTypeId;
    }

    public void setMusicTypeId(String musicTypeId) {
        this.musicTypeId = musicTypeId;
    }

    public String getMusicTypeName() {
        return musicTypeName;
    }

    public void setMusicTypeName(String musicTypeName) {
        this.musicTypeName = musicTypeName;
    }

    public int getMusicTypeSeq() {
        return musicTypeSeq;
    }

    public void setMusicTypeSeq(int musicTypeSeq) {
        this.musicTypeSeq = musicTypeSeq;
    }

    public String getMusicTypeDesc() {
        return musicTypeDesc;
    }

    public void setMusicTypeDesc(String musicTypeDesc) {
        this.musicTypeDesc = musicTypeDesc;
    }

    public String getMusicTypeCoverImg() {
        return musicTypeCoverImg;
    }

    public void setMusicTypeCoverImg(String musicTypeCoverImg) {
        this.musicTypeCoverImg = musicTypeCoverImg;
    }
}
