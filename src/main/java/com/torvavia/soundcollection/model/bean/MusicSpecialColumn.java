/*
 * Holds one home page music card as three strings: its name, a small icon address and a cover
 * image address. Which card is which comes from its place in the list, never from a field of this
 * class.
 */
package com.torvavia.soundcollection.model.bean;

/**
 * 首页音乐卡片（专栏）：第一张为播放列表，第二张为我的收藏，其余为推荐
 */
public class MusicSpecialColumn {

    private String specialName;
    private String specialIcon;
    private String specialCoverImg;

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
}
