package com.torvavia.soundcollection.model.bean;

/**
 * 首页音乐卡片（专栏），按 specialSeq 排序
 */
public class MusicSpecialColumn {

    private String specialId;
    private String specialName;
    private String specialIcon;
    private String specialCoverImg;
    private int specialSeq;

    public String getSpecialId() {
        return specialId;
    }

    public void setSpecialId(String specialId) {
        this.specialId = specialId;
    }

    public String getSpecialName() {
        return specialName;
    }

    public void setSpecialName(String specialName) {
        this.specialName = specialName;
    }

    public String getSpecialIcon() {
        return specialIcon;
    }

    public void setSpecialIcon(String specialIcon) {
        this.specialIcon = specialIcon;
    }

    public String getSpecialCoverImg() {
        return specialCoverImg;
    }

    public void setSpecialCoverImg(String specialCoverImg) {
        this.specialCoverImg = specialCoverImg;
    }

    public int getSpecialSeq() {
        return specialSeq;
    }

    public void setSpecialSeq(int specialSeq) {
        this.specialSeq = specialSeq;
    }
}
