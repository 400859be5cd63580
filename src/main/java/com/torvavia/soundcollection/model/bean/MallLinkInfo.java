/*
 * Holds one mall entry as two strings, a cover image address and a link address, read and written
 * through plain accessors with no checks.
 */
package com.torvavia.soundcollection.model.bean;

/**
 * 商城入口：封面图和跳转链接
 */
public class MallLinkInfo {

    private String linkCoverImg;
    private String linkUrl;

    public String getLinkCoverImg() {
        return linkCoverImg;
    }

    public void setLinkCoverImg(String linkCoverImg) {
        this.linkCoverImg = linkCoverImg;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }
}
