/*
 * Holds one cover image address, exposed through a getter and a setter with no other logic.
 */
package com.torvavia.soundcollection.model.bean;

/**
 * 课程页背景图
 */
public class CourseBgInfo {

    private String articleCoverImg;

    public String getArticleCoverImg() {
        return articleCoverImg;
    }

    public void setArticleCoverImg(String articleCoverImg) {
        this.articleCoverImg = articleCoverImg;
    }
}
