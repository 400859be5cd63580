/*
 * Carries one piece of feedback: its text content, a contact phone number, and pictures held as a
 * single String.
 */
package com.torvavia.soundcollection.model.bean;

public class Advice {
    private String adviceContent;
    private String advicePhone;
    private String advicePictures;

    public String getAdviceContent() {
        return adviceContent;
    }

    public void setAdviceContent(String adviceContent) {
        this.adviceContent = adviceContent;
    }

    public String getAdvicePhone() {
        return advicePhone;
    }

    public void setAdvicePhone(String advicePhone) {
        this.advicePhone = advicePhone;
    }

    public String getAdvicePictures() {
        return advicePictures;
    }

    public void setAdvicePictures(String advicePictures) {
        this.advicePictures = advicePictures;
    }
}
