/*
 * Keeps a QQ login result as three fields: the openid, the access token and expires_in. All are
 * read and written through plain accessors; expires_in is a long stored exactly as received, with
 * no unit conversion and no expiry check.
 */
package com.torvavia.soundcollection.model.bean;

/**
 * QQ 登录回调里的 JSON，字段名沿用 QQ 返回的写法
 */
public class QQLoginInfo {

    private String openid;
    private String access_token;
    private long expires_in;

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public long getExpires_in() {
        return expires_in;
    }

    public void setExpires_in(long expires_in) {
        this.expires_in = expires_in;
    }
}
