/*
 * Describes one sound capture and its handling: the capture id, title, URL and start and end
 * times; the patient it belongs to; a reply URL and status; and audit fields for creation and
 * update. The type only stores values. It computes nothing and checks nothing, so any rule linking
 * these fields, such as end time after start time, has to be kept by whoever fills it in.
 */
package com.torvavia.soundcollection.model.bean;

public class MusicRecord {

    private String createTime;
    private String createUser;
    private String updateTime;
    private String updateUser;
    /**
     * The capture durations are Strings, while auditionDuration is an int. Code that compares or
     * adds them must parse these two first, and nothing here states their unit or format.
     */
    private String captureDuration;
    private String captureEffectiveDuration;
    private String captureEndTime;
    private String captureId;
    private String captureStartTime;
    private String captureTitle;
    /**
     * The statuses are ints with no named constants here, so they read 0 until set; the meaning of
     * each value is not defined in this type.
     */
    private int captureUploadStatus;
    private String captureUrl;
    /**
     * These link the capture to a subscription and a patient. The patient's name and id number are
     * copied in as plain strings.
     */
    private String subscribeId;
    private String patientId;
    private String patientIdnumber;
    private String patientName;
    private String replyUrl;
    private int replyStatus;
    /**
     * The only numeric duration; as an int it defaults to 0 when it was never set.
     */
    private int auditionDuration;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }

    public String getCaptureDuration() {
        return captureDuration;
    }

    public void setCaptureDuration(String captureDuration) {
        this.captureDuration = captureDuration;
    }

    public String getCaptureEffectiveDuration() {
        return captureEffectiveDuration;
    }

    public void setCaptureEffectiveDuration(String captureEffectiveDuration) {
        this.captureEffectiveDuration = captureEffectiveDuration;
    }

    public String getCaptureEndTime() {
        return captureEndTime;
    }

    public void setCaptureEndTime(String captureEndTime) {
        this.captureEndTime = captureEndTime;
    }

    public String getCaptureId() {
        return captureId;
    }

    public void setCaptureId(String captureId) {
        this.captureId = captureId;
    }

    public String getCaptureStartTime() {
        return captureStartTime;
    }

    public void setCaptureStartTime(String captureStartTime) {
        this.captureStartTime = captureStartTime;
    }

    public String getCaptureTitle() {
        return captureTitle;
    }

    public void setCaptureTitle(String captureTitle) {
        this.captureTitle = captureTitle;
    }

    public int getCaptureUploadStatus() {
        return captureUploadStatus;
    }

    public void setCaptureUploadStatus(int captureUploadStatus) {
        this.captureUploadStatus = captureUploadStatus;
    }

    public String getCaptureUrl() {
        return captureUrl;
    }

    public void setCaptureUrl(String captureUrl) {
        this.captureUrl = captureUrl;
    }

    public String getSubscribeId() {
        return subscribeId;
    }

    public void setSubscribeId(String subscribeId) {
        this.subscribeId = subscribeId;
    }

    public String getPatientId() {
        return patientId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public String getPatientIdnumber() {
        return patientIdnumber;
    }

    public void setPatientIdnumber(String patientIdnumber) {
        this.patientIdnumber = patientIdnumber;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getReplyUrl() {
        return replyUrl;
    }

    public void setReplyUrl(String replyUrl) {
        this.replyUrl = replyUrl;
    }

    public int getReplyStatus() {
        return replyStatus;
    }

    public void setReplyStatus(int replyStatus) {
        this.replyStatus = replyStatus;
    }

    public int getAuditionDuration() {
        return auditionDuration;
    }

    public void setAuditionDuration(int auditionDuration) {
        this.auditionDuration = auditionDuration;
    }
}
