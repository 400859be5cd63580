/*
 * Carries an article's title and its body in two forms through plain getters and setters. Neither
 * body is derived from the other, so each is exactly what was set.
 */
package com.torvavia.soundcollection.model.bean;

/**
 * 文章：关于我们、隐私政策、用户协议、客服支持；articleContent 为 HTML，articleContentTxt 为纯文本
 */
public class ArticleInfo {

    private String articleTitle;
    private String articleContent;
    private String articleContentTxt;

    public String getArticleTitle() {
        return articleTitle;
    }

    public void setArticleTitle(String articleTitle) {
        this.articleTitle = articleTitle;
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
