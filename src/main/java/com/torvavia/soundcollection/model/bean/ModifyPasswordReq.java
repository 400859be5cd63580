/*
 * Carries the three strings of a password change: the old password, the new one and a second entry
 * of it. The accessors read and write them directly and never check them, so nothing here compares
 * the two new entries.
 */
package com.torvavia.soundcollection.model.bean;

/**
 * 修改密码参数
 */
public class ModifyPasswordReq {

    private String oldPassword;
    private String newPassword;
    private String surePassword;

    public String getOldPassword() {
        return oldPassword;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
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
