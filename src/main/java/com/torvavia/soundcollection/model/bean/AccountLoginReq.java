/*
 * Holds the account and password as given. The setters store the values without checking them, and
 * the getters return them unchanged.
 */
package com.torvavia.soundcollection.model.bean;

/**
 * 账号密码登录参数，登录成功后由 SPHelper 保存其中的账号
 */
public class AccountLoginReq {

    private String account;
    private String password;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
