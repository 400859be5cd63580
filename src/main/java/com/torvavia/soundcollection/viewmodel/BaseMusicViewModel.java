/*
 * Music actions shared by screens that play or collect songs: each method sends one request
 * through the HTTP service and, on success, updates the Music object, the PlayManager queue or
 * both, then broadcasts a message such as "alreadyAddMusicXLike" carrying that song. Failures go
 * to the base callback handling unchanged. The playlist is kept in the static musicData list, so
 * every instance and every screen reads and replaces the same list.
 */
package com.torvavia.soundcollection.viewmodel;

import androidx.databinding.ObservableField;

import com.torvavia.soundcollection.helper.MusicCovertHelper;
import com.torvavia.soundcollection.model.bean.MusicSong;
import com.torvavia.soundcollection.model.musicbean.Music;
import com.torvavia.soundcollection.model.net.HttpServicesFactory;
import com.torvavia.soundcollection.player.PlayManager;

import java.util.ArrayList;
import java.util.List;

public class BaseMusicViewModel extends BaseViewModel {
    //静态变量
    public static ObservableField<Boolean> isClock = new ObservableField<Boolean>(false);
    /**
     * Static, so all instances share one copy; getPlayList clears and refills it in place, and
     * holders of this reference see the new contents.
     */
    public static List<Music> musicData = new ArrayList<>();
    public BaseMusicViewModel() {
        super();
    }

    public void getPlayList() {
        HttpServicesFactory.getHttpServiceApi().myPlayList().enqueue(new HttpRequestCallback<List<MusicSong>>() {
            @Override
            public void onSuccess(List<MusicSong> data) {
                if (data != null) {
                    // Cleared only for a non-null response; an empty list empties it and still
                    // sends "setMusicList", while null keeps the old list and sends nothing.
                    musicData.clear();
                    for (int i = 0; i < data.size(); i++) {
                        Music music = MusicCovertHelper.songCovertMusic(data.get(i));
                        musicData.add(music);
                    }

                    sendMessage("setMusicList", musicData);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
            }
        });
    }

    public void addMusicXLike(Music music) {
        MusicSong musicSong = MusicCovertHelper.musicCovertSongForAdd(music);
        HttpServicesFactory.getHttpServiceApi().addMusicXLike(musicSong).enqueue(new HttpRequestCallback<String>() {
            @Override
            public void onSuccess(String data) {
                // The returned string is stored as the collect id, and PlayManager is refreshed
                // before the message so listeners see the updated song.
                music.setCollectId(data);
                PlayManager.refreshMusicInfo(music);
                sendMessage("alreadyAddMusicXLike", music);
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
            }
        });
    }

    public void deleteMusicXLike(Music music) {
        MusicSong musicSong = MusicCovertHelper.musicCovertSongForAdd(music);
        HttpServicesFactory.getHttpServiceApi().deleteMusicXLike(musicSong).enqueue(new HttpRequestCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                // Clearing the collect id undoes what addMusicXLike set on this song.
                music.setCollectId("");
                PlayManager.refreshMusicInfo(music);
                sendMessage("alreadyDeleteMusicXLike", music);
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
            }
        });
    }

    public void addMusicXPlay(Music music) {
        //判断歌曲是否在播放队列中
        if(PlayManager.checkMusicPlayList2Play(music)) return;

        MusicSong musicSong = MusicCovertHelper.musicCovertSongForAdd(music);
        HttpServicesFactory.getHttpServiceApi().addMusicXPlay(musicSong).enqueue(new HttpRequestCallback<String>() {
            @Override
            public void onSuccess(String data) {
                // The server's play id is set before playOnline, and deleteBatchMusicXPlay later
                // joins these ids.
                music.setPlayId(data);
                PlayManager.playOnline(music);
                sendMessage("alreadyAddMusicXPlay", music);
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
            }
        });
    }

    public void addBatchMusicXPlay(String ids) {
        HttpServicesFactory.getHttpServiceApi().addBatchMusicXPlay(ids).enqueue(new HttpRequestCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                // Reloads the whole playlist from the server instead of adding locally, which also
                // resends "setMusicList".
                getPlayList();
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
            }
        });
    }

    public void deleteMusicXPlay(Music music) {
        //判断歌曲是否在播放队列中
        if(!PlayManager.checkMusicPlayList(music)) return;

        MusicSong musicSong = MusicCovertHelper.musicCovertSongForAdd(music);
        HttpServicesFactory.getHttpServiceApi().deleteMusicXPlay(musicSong).enqueue(new HttpRequestCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                // The local queue changes only after the server confirms the delete.
                PlayManager.removeFromQueue(music);
                sendMessage("alreadyDeleteMusicXPlay", music);
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
            }
        });
    }

    public void deleteBatchMusicXPlay() {
        List<Music> musicList = PlayManager.getPlayList();
        StringBuilder stringBuilder = new StringBuilder();
        // Joins the play ids with commas and no trailing comma, so ids a, b and c give "a,b,c".
        for (int i = 0; i < musicList.size(); i++) {
            stringBuilder.append(musicList.get(i).getPlayId());
            if(i != musicList.size() - 1){
                stringBuilder.append(",");
            }
        }
        HttpServicesFactory.getHttpServiceApi().deleteBatchMusicXPlay(stringBuilder.toString()).enqueue(new HttpRequestCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                // The local queue is cleared only on success; a failed request leaves it as it
                // was.
                PlayManager.clearQueue();
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
            }
        });
    }

}
