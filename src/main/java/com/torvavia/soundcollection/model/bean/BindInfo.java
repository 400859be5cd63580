/*
 * Holds the QQ and WeChat open ids of the account. Each is stored and returned as set, with no
 * check on its value.
 */
package com.torvavia.soundcollection.model.bean;

/**
 * 第三方账号绑定状态，openId 为空表示未绑定
 */
public class BindInfo {

    private String qqOpenId;
    private String weixinOpenId;

    public String getQqOpenId() {
        return qqOpenId;
    }

    public void setQqOpenId(String qqOpenId) {
        this.qqOpenId = qqOpenId;
    }

    public String getWeixinOpenId() {
        return weixinOpenId;
    }

    public void setWeixinOpenId(String weixinOpenId) {
        this.weixinOpenId = weixinOpenId;
    }
}
