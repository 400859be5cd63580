// Stands in for the app's backend: part of the server stand-in started by SoundServer.
package com.torvavia.soundcollection.server;

import java.util.ArrayList;
import java.util.List;

/**
 * The records the stand-in server keeps. Field names are the JSON names the app's beans read, so
 * Gson writes them out as they are; fields marked transient stay on this side.
 */
public final class Model {

    private Model() {
    }

    // ---- catalogue (shipped as JSON under stubs/server/data) ----

    public static class Tab {
        public String tabId, tabName, tabIcon, tabIconSelected;
        public int tabSeq;
    }

    public static class Banner {
        public String bannerId, bannerTitle, bannerPicture;
    }

    public static class MusicType {
        public String musicTypeId, musicTypeName, musicTypeDesc, musicTypeIcon, musicTypeIconSelected, musicTypeCoverImg;
        public int musicTypeSeq;
    }

    /**
     * A catalogue song; its audio is a tone of the given frequency and length made on request.
     */
    public static class SongDef {
        public String musicId, musicTypeId, musicTitle, musicSinger, color;
        public int seconds, frequency;
        public boolean vip, recommend;
    }

    public static class Column {
        public String specialId, specialName, specialIcon, specialCoverImg;
        public int specialSeq;
    }

    public static class Article {
        public String articleId, articleTitle, articleCoverImg, articleContent, articleContentTxt;
    }

    public static class MallLink {
        public String linkId, linkCoverImg, linkUrl;
    }

    public static class Address {
        public String id, pid, name;
        public List<Address> child;
    }

    public static class Hospital {
        public String hospitalId, hospitalName, hospitalAddress;
    }

    public static class Dict {
        public String code, value;
    }

    public static class ExtendField {
        public String extendId, extendColumnCode, extendColumnName, extendTableName;
        public int extendColumnLength, isEnable;
    }

    public static class KnownDevice {
        public String macAddress, macNick;
    }

    public static class MoodType {
        public String id, moodType;
    }

    public static class MajorMood {
        public String id, majorContent, majorType, majorIcon, majorSelected, bgColor, iconColor, menuColor;
        public int status;
        public MoodType moodType;
    }

    /**
     * An emotion (iconType 1, type 1 positive or 2 negative) or an activity (iconType 2). Shipped
     * icons have no owner; a user's own icons carry ownerId.
     */
    public static class Icon {
        public long id;
        public Integer type;
        public String tag, icon, emoji;
        public transient int iconType;
        public transient String ownerId;
    }

    public static class Greeting {
        public int fromHour;
        public String content;
    }

    public static class Kinship {
        public String relId, relAccount;
    }

    public static class Corpus {
        public String corpusName, corpusDuration, corpusContent, corpusContentTxt;
    }

    public static class VipPlan {
        public String dicId, dicName;
        public double dicPrice, dicOprice;
        public int isEnable;
        public transient int days;
    }

    // ---- state kept in memory ----

    public static class User {
        public String patientId, phone, nickname, avatar, homePage;
        public transient String passwordHash;
        public String qqOpenId, weixinOpenId;
        public long registeredAt;
        /**
         * Membership end in epoch millis; 0 = never a member. Paying through the stand-ins does not
         * change it.
         */
        public long vipUntil;
        public int freeSigninUsed;
        public final List<Like> likes = new ArrayList<>();
        public final List<Play> queue = new ArrayList<>();
    }

    public static class Session {
        public String token, userId;
        public long expiresAt;
        /**
         * Set when the password changed after this session began.
         */
        public boolean revoked;
    }

    public static class SmsCode {
        public String phone, purpose, code;
        public long expiresAt;
    }

    public static class Like {
        public String likeId, musicId;
        public long createdAt;
    }

    public static class Play {
        public String playId, musicId;
    }

    public static class Device {
        public String macAddress, macNick;
        public int macStatus;
    }

    public static class Relative {
        public String id, bindUser, bindUserNick, bindPhone, bindUserRel, bindTime, createTime, updateTime;
        public int status;
        public Kinship faBindRel;
    }

    /**
     * A mood sign-in, in the shape of the app's MoodBean.
     */
    public static class MoodEntry {
        public long id;
        public String createTime, createUser, updateTime, signinDate, signinForTime, signinWeek, signinUser, signinNick;
        public String majorMood, moodColor, signinMoodType, signinMoodContent, signinTitle, captureUrl, voiceDuration;
        public Integer isvoice, status;
        public MoodType moodType;
        public List<Icon> signinMoodIcon, activityIcon;
    }

    /**
     * A voice capture and the reply to it, in the shape of the app's MusicRecord.
     */
    public static class Capture {
        public String captureId, captureTitle, captureUrl, captureStartTime, captureEndTime, captureDuration,
                captureEffectiveDuration, patientId, patientName, replyUrl, createTime;
        public int captureUploadStatus, replyStatus;
    }

    public static class Advice {
        public String adviceId, userId, adviceContent, advicePhone, advicePictures, createTime;
    }

    public static class PayOrder {
        public String orderNo, userId, dicId, createTime;
        public double amount;
        public int payType;
        public boolean paid;
    }

    public static class StoredFile {
        public String id, name, contentType, ownerId;
        public byte[] bytes;
    }
}
