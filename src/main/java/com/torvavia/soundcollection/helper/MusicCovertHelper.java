package com.torvavia.soundcollection.helper;

import com.torvavia.soundcollection.model.bean.MusicRecord;
import com.torvavia.soundcollection.model.bean.MusicSong;
import com.torvavia.soundcollection.model.musicbean.Music;

/**
 * Turns the server's songs and reply records into the player's Music, and a Music back into the
 * MusicSong that the like and play-list requests send.
 */
public class MusicCovertHelper {

    /**
     * 服务端歌曲转为播放器使用的音乐：likeId 即 collectId，封面大小图同为 musicCoverImg
     */
    public static Music songCovertMusic(MusicSong song) {
        Music music = new Music();
        music.setMid(song.getMusicId());
        music.setTitle(song.getMusicTitle());
        music.setArtist(song.getMusicSinger());
        music.setUri(song.getMusicUrl());
        music.setCoverUri(song.getMusicCoverImg());
        music.setCoverSmall(song.getMusicCoverImg());
        music.setCoverBig(song.getMusicCoverImg());
        music.setCollectId(song.getLikeId());
        music.setPlayId(song.getPlayId());
        music.setAuditionDuration(song.getAuditionDuration());
        return music;
    }

    /**
     * 添加、删除喜欢和播放列表请求用的歌曲：musicId、likeId 与 playId
     */
    public static MusicSong musicCovertSongForAdd(Music music) {
        MusicSong song = new MusicSong();
        song.setMusicId(music.getMid());
        song.setLikeId(music.getCollectId());
        song.setPlayId(music.getPlayId());
        return song;
    }

    /**
     * 反馈录音的回复音频转为音乐：captureId 为 mid，播放 replyUrl
     */
    public static Music recordCovertMusic(MusicRecord record) {
        Music music = new Music();
        music.setMid(record.getCaptureId());
        music.setTitle(record.getCaptureTitle());
        music.setArtist(record.getPatientName());
        music.setUri(record.getReplyUrl());
        music.setAuditionDuration(record.getAuditionDuration());
        return music;
    }
}
