/*
 * Represents a song on the player side. It crosses processes through the Parcel constructor and
 * writeToParcel, which must handle the ten fields in the same order. Every field is a String or an
 * int, so a Serializable copy carries them all as well. Identity rests on mid alone: equals and
 * hashCode ignore every other field, so a lookup such as indexOf finds a song even when its title,
 * covers or liked state differ.
 */
package com.torvavia.soundcollection.model.musicbean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.io.Serializable;

/**
 * 播放器使用的音乐。mid 为服务端 musicId，两首 Music 的 mid 相同即视为同一首；
 * collectId 非空表示已收藏，playId 为播放列表记录 id；auditionDuration 大于 0 为非会员试听时长（毫秒）。
 * It goes through the music service as a Parcelable and through intents as a Serializable.
 */
public class Music implements Parcelable, Serializable {

    private String mid;
    private String title;
    private String artist;
    /**
     * The address the player streams from.
     */
    private String uri;
    private String coverUri;
    private String coverSmall;
    private String coverBig;
    private String collectId;
    private String playId;
    private int auditionDuration;

    public Music() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them, the nine strings first and
     * the int last. A new field must go in at the same place in both methods, or every field after
     * it is read from the wrong slot.
     */
    protected Music(Parcel in) {
        mid = in.readString();
        title = in.readString();
        artist = in.readString();
        uri = in.readString();
        coverUri = in.readString();
        coverSmall = in.readString();
        coverBig = in.readString();
        collectId = in.readString();
        playId = in.readString();
        auditionDuration = in.readInt();
    }

    /**
     * Same order as the Parcel constructor reads.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mid);
        dest.writeString(title);
        dest.writeString(artist);
        dest.writeString(uri);
        dest.writeString(coverUri);
        dest.writeString(coverSmall);
        dest.writeString(coverBig);
        dest.writeString(collectId);
        dest.writeString(playId);
        dest.writeInt(auditionDuration);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Android rebuild a Music from a Parcel through the protected constructor, and make
     * arrays of it for typed list reads.
     */
    public static final Creator<Music> CREATOR = new Creator<Music>() {
        @Override
        public Music createFromParcel(Parcel in) {
            return new Music(in);
        }

        @Override
        public Music[] newArray(int size) {
            return new Music[size];
        }
    };

    /**
     * TextUtils.isEmpty is true for both null and "", so a collectId set to either of them makes
     * the song count as not liked.
     */
    public boolean isCollected() {
        return !TextUtils.isEmpty(collectId);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Music)) return false;
        // A song whose mid is null equals no other song, not even another with a null mid, though
        // the identity check above still makes it equal to itself. For example, two copies with
        // mid "42" but different collectId values are equal.
        return mid != null && mid.equals(((Music) o).mid);
    }

    @Override
    public int hashCode() {
        // A null mid hashes to 0, which stays consistent with equals because a song with a null
        // mid only equals itself.
        return mid == null ? 0 : mid.hashCode();
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getCoverUri() {
        return coverUri;
    }

    public void setCoverUri(String coverUri) {
        this.coverUri = coverUri;
    }

    public String getCoverSmall() {
        return coverSmall;
    }

    public void setCoverSmall(String coverSmall) {
        this.coverSmall = coverSmall;
    }

    public String getCoverBig() {
        return coverBig;
    }

    public void setCoverBig(String coverBig) {
        this.coverBig = coverBig;
    }

    public String getCollectId() {
        return collectId;
    }

    public void setCollectId(String collectId) {
        this.collectId = collectId;
    }

    public String getPlayId() {
        return playId;
    }

    public void setPlayId(String playId) {
        this.playId = playId;
    }

    public int getAuditionDuration() {
        return auditionDuration;
    }

    public void setAuditionDuration(int auditionDuration) {
        this.auditionDuration = auditionDuration;
    }
}
