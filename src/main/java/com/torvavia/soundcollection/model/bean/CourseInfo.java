/*
 * Carries a course's title, cover image and body, with the body both as markup and as plain text.
 * The getters and setters store and return the values unchanged.
 */
package com.torvavia.soundcollection.model.bean;

/**
 * 声音学堂课程，也用于采集规则
 */
public class CourseInfo {

    private String articleTitle;
    /**
     * Unlike ArticleInfo, a course also carries a cover image.
     */
    private String articleCoverImg;
    private String articleContent;
    private String articleContentTxt;

    public String getArticleTitle() {
        return articleTitle;
    }

    public void setArticleTitle(String articleTitle) {
        this.articleTitle = articleTitle;
    }

    public String getArticleCoverImg() {
        return articleCoverImg;
    }

    public void setArticleCoverImg(String articleCoverImg) {
        this.articleCoverImg = articleCoverImg;
    }

    public String getArticleContent() {
        return articleContent;
    }

    public void setArticleContent(String articleContent) {
        this.articleContent = articleContent;
    }

    public String getArticleContentTxt() {
        return articleContentTxt;
    }

    public void setArticleContentTxt(String articleContentTxt) {
        this.articleContentTxt = articleContentTxt;
    }
}
