/*
 * Holds the picture address of one banner slide, read and written through plain accessors.
 */
package com.torvavia.soundcollection.model.bean;

/**
 * 首页轮播图
 */
public class BannerInfo {

    private String bannerPicture;

    public String getBannerPicture() {
        return bannerPicture;
    }

    public void setBannerPicture(String bannerPicture) {
        this.bannerPicture = bannerPicture;
    }
}
