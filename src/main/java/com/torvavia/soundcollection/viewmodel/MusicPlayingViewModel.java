/*
 * Backs the now-playing screen: each song action converts the Music to a MusicSong with
 * MusicCovertHelper, enqueues an HTTP call, and only in the success callback updates PlayManager
 * and the observable fields the view binds to. Results arrive asynchronously, so isCollected,
 * musicData and vipPrice change after the calling method has returned. isCollected follows the
 * like state of the track PlayManager is playing, not that of every song the user touches.
 * musicData mirrors the server playlist and reaches the view through the "setMusicList" message.
 */
package com.torvavia.soundcollection.viewmodel;

import androidx.databinding.ObservableField;

import com.torvavia.soundcollection.helper.MusicCovertHelper;
import com.torvavia.soundcollection.model.bean.MusicSong;
import com.torvavia.soundcollection.model.bean.VipPriceBean;
import com.torvavia.soundcollection.model.musicbean.Music;
import com.torvavia.soundcollection.model.net.HttpServicesFactory;
import com.torvavia.soundcollection.player.PlayManager;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class MusicPlayingViewModel extends BaseMusicViewModel {

    /**
     * Both flags start false, so bound views have a non-null value before any request answers.
     */
    public MusicPlayingViewModel() {
        isClock = new ObservableField<>(false);
        isCollected = new ObservableField<>(false);
    }

    public ObservableField<Boolean> isClock, isCollected;

    /**
     * One list instance is reused: each successful getPlayList clears and refills it rather than
     * replacing it, so holders of the reference see the new contents.
     */
    public List<Music> musicData = new ArrayList<>();

    /**
     * 获取播放列表中的音乐
     */
    @Override
    public void getPlayList() {
        HttpServicesFactory.getHttpServiceApi().myPlayList().enqueue(new HttpRequestCallback<List<MusicSong>>() {
            @Override
            public void onSuccess(List<MusicSong> data) {
                if (data != null) {
                    // Clearing first makes the response replace the list instead of appending to
                    // it; a null response leaves the old contents and sends no message.
                    musicData.clear();

                    for (int i = 0; i < data.size(); i++) {
                        MusicSong musicSong = data.get(i);
                        Music music = MusicCovertHelper.songCovertMusic(musicSong);
                        musicData.add(music);
                    }
                    sendMessage("setMusicList", musicData);
                }
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
            }
        });
    }

    /**
     * 收藏音乐
     *
     * @param music
     */
    @Override
    public void addMusicXLike(Music music) {
        MusicSong musicSong = MusicCovertHelper.musicCovertSongForAdd(music);
        HttpServicesFactory.getHttpServiceApi().addMusicXLike(musicSong).enqueue(new HttpRequestCallback<String>() {
            @Override
            public void onSuccess(String data) {
                // The string returned by the server becomes the collect id; a non-empty id marks
                // the song as collected, and deleteMusicXLike resets it to "".
                music.setCollectId(data);
                // PlayManager is refreshed too, so its copy of the song carries the same collect
                // id as this one.
                PlayManager.refreshMusicInfo(music);
                Music playingMusic = PlayManager.getPlayingMusic();
                // Only the heart of the playing track is flipped: liking some other song in a list
                // must leave isCollected alone. Matching is by mid, so music.getMid() must not be
                // null.
                if (playingMusic != null && music.getMid().equals(playingMusic.getMid())) {
                    isCollected.set(true);
                }
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
            }
        });
    }

    @Override
    public void deleteMusicXLike(Music music) {
        MusicSong musicSong = MusicCovertHelper.musicCovertSongForAdd(music);
        HttpServicesFactory.getHttpServiceApi().deleteMusicXLike(musicSong).enqueue(new HttpRequestCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                // An empty string, not null, marks the song as not collected, mirroring the id set
                // in addMusicXLike.
                music.setCollectId("");
                PlayManager.refreshMusicInfo(music);
                Music playingMusic = PlayManager.getPlayingMusic();
                if (playingMusic != null && music.getMid().equals(playingMusic.getMid())) {
                    isCollected.set(false);
                }
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
            }
        });
    }

    /**
     * 添加播放列表
     *
     * @param music
     */
    @Override
    public void addMusicXPlay(Music music) {
        // A song already in the local queue is played from its position without any server call;
        // the index comes from the list's indexOf, which relies on Music equality.
        if (PlayManager.checkMusicPlayList(music)) {
            int index = PlayManager.getPlayList().indexOf(music);
            PlayManager.play(index);
            return;
        }

        MusicSong musicSong = MusicCovertHelper.musicCovertSongForAdd(music);
        HttpServicesFactory.getHttpServiceApi().addMusicXPlay(musicSong).enqueue(new HttpRequestCallback<String>() {
            @Override
            public void onSuccess(String data) {
                // The server-assigned play id is stored on the song; deleteBatchMusicXPlay later
                // joins these ids to clear the queue.
                music.setPlayId(data);
                PlayManager.playOnline(music);
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
            }
        });
    }

    /**
     * 删除播放列表中的音乐
     */
    @Override
    public void deleteMusicXPlay(Music music) {
        // Songs absent from the local queue are ignored, so no delete request is sent for them.
        if (!PlayManager.checkMusicPlayList(music)) {
            return;
        }
        MusicSong musicSong = MusicCovertHelper.musicCovertSongForAdd(music);
        HttpServicesFactory.getHttpServiceApi().deleteMusicXPlay(musicSong).enqueue(new HttpRequestCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                // The local queue changes only after the server confirms, so a failed request
                // leaves both sides unchanged.
                PlayManager.removeFromQueue(music);
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
            }
        });
    }

    @Override
    public void deleteBatchMusicXPlay() {
        // Play ids are joined with commas, the separator added only between items: ids a, b, c
        // give "a,b,c"; an empty queue sends "".
        List<Music> playingPlayList = PlayManager.getPlayList();
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < playingPlayList.size(); i++) {
            stringBuilder.append(playingPlayList.get(i).getPlayId());
            if (i + 1 != playingPlayList.size()) {
                stringBuilder.append(",");
            }
        }
        HttpServicesFactory.getHttpServiceApi().deleteBatchMusicXPlay(stringBuilder.toString()).enqueue(new HttpRequestCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                PlayManager.clearQueue();
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
            }
        });
    }


    /**
     * Stays null until requestVipFirstMonthPrice gets a response with a non-null price.
     */
    public ObservableField<String> vipPrice = new ObservableField<>();

    /**
     * 获取首次开通会员可优惠的价格
     */
    public void requestVipFirstMonthPrice() {
        HttpServicesFactory.getHttpServiceApi().getVipFirstMonthPrice().enqueue(new HttpRequestCallback<VipPriceBean>(false) {
            @Override
            public void onSuccess(VipPriceBean data) {
                super.onSuccess(data);
                Double price = data.getPrice();
                if (price != null) {
                    // "#.##" keeps at most two decimals and drops trailing zeros: 9.9 gives "9.9",
                    // 10.0 gives "10", 19.999 gives "20".
                    DecimalFormat decimalFormat = new DecimalFormat("#.##");
                    String priceFormat = decimalFormat.format(price);
                    vipPrice.set(priceFormat);
                }
            }
        });
    }
}
