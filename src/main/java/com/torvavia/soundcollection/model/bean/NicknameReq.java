/*
 * Holds a single nickname, read and written through getNickname and setNickname.
 */
package com.torvavia.soundcollection.model.bean;

public class NicknameReq {

    private String nickName;

    public String getNickname() {
        return nickName;
    }

    public void setNickname(String nickname) {
        this.nickName = nickname;
    }
}
