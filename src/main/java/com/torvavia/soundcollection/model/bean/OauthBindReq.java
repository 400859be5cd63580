/*
 * Carries one request whose fields are plain strings, each with a getter and setter, and unset
 * fields stay null. Nothing here checks loginType against its two allowed values, and nothing
 * checks that the phone number or code is present or well formed.
 */
package com.torvavia.soundcollection.model.bean;

/**
 * 第三方登录、绑定手机号和设置头像共用的参数；loginType 为 qq 或 weixin
 */
public class OauthBindReq {

    private String openId;
    private String loginType;
    private String nickname;
    private String headImgUrl;
    private String phone;
    private String code;

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getLoginType() {
        return loginType;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
