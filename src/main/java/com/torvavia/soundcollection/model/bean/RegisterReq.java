/*
 * Carries a mobile number, its verification code and the new password typed twice. The accessors
 * store each string as given; nothing here checks that the two password entries match or that the
 * number or code is well formed.
 */
package com.torvavia.soundcollection.model.bean;

/**
 * 注册与找回密码共用的参数
 */
public class RegisterReq {

    private String mobile;
    private String code;
    private String newPassword;
    private String surePassword;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public String getSurePassword() {
        return surePassword;
    }

    public void setSurePassword(String surePassword) {
        this.surePassword = surePassword;
    }
}
