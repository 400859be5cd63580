/*
 * Holds one song as the server sends it: its title, singer, play and cover addresses, audition
 * length and the ids of its liked and playlist records. Each private field has a plain getter and
 * setter that store values as given. The only state set on this side is the public isPicked flag,
 * which no accessor touches.
 */
package com.torvavia.soundcollection.model.bean;

/**
 * 服务端的一首音乐。likeId 为收藏记录 id（未收藏为空），playId 为播放列表记录 id（不在播放列表中为空）；
 * auditionDuration 大于 0 表示非会员只能试听这么多毫秒。
 */
public class MusicSong {

    private String musicId;
    private String musicTitle;
    private String musicSinger;
    private String musicUrl;
    private String musicCoverImg;
    /**
     * In milliseconds.
     */
    private int auditionDuration;
    private String likeId;
    private String playId;
    /**
     * Set on this side only: picked for batch delete.
     */
    public boolean isPicked;

    public String getMusicId() {
        return musicId;
    }

    public void setMusicId(String musicId) {
        this.musicId = musicId;
    }

    public String getMusicTitle() {
        return musicTitle;
    }

    public void setMusicTitle(String musicTitle) {
        this.musicTitle = musicTitle;
    }

    public String getMusicSinger() {
        return musicSinger;
    }

    public void setMusicSinger(String musicSinger) {
        this.musicSinger = musicSinger;
    }

    public String getMusicUrl() {
        return musicUrl;
    }

    public void setMusicUrl(String musicUrl) {
        this.musicUrl = musicUrl;
    }

    public String getMusicCoverImg() {
        return musicCoverImg;
    }

    public void setMusicCoverImg(String musicCoverImg) {
        this.musicCoverImg = musicCoverImg;
    }

    public int getAuditionDuration() {
        return auditionDuration;
    }

    /**
     * No range check here, so a negative value is stored as given; like 0, it is not above 0, so
     * it marks no audition.
     */
    public void setAuditionDuration(int auditionDuration) {
        this.auditionDuration = auditionDuration;
    }

    public String getLikeId() {
        return likeId;
    }

    public void setLikeId(String likeId) {
        this.likeId = likeId;
    }

    public String getPlayId() {
        return playId;
    }

    public void setPlayId(String playId) {
        this.playId = playId;
    }
}
