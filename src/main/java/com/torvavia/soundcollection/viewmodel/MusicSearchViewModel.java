/*
 * Drives the music search screen: loadData fetches songs matching the keyword, keeps the raw
 * MusicSong results and their converted Music list side by side, and pushes the Music list to the
 * view through the "MusicSearchActivity&&setMusicList" message. The refresh and load-more commands
 * set pageNo and the spinner flags before calling loadData, and the callback clears the lists only
 * on page one before lowering the flags. Liking or unliking writes the new collect id into every
 * matching entry of musicList and resends it. addBatchMusicXPlay adds all results to the server
 * playlist; getPlayList then reloads that playlist and starts playback at the first search result.
 */
package com.torvavia.soundcollection.viewmodel;

import android.text.TextUtils;

import com.dallalix.lego.mvvm.ObservableLiveDataField;
import com.dallalix.lego.mvvm.command.BindingCommand;
import com.torvavia.soundcollection.helper.MusicCovertHelper;
import com.torvavia.soundcollection.model.bean.MusicSong;
import com.torvavia.soundcollection.model.musicbean.Music;
import com.torvavia.soundcollection.model.net.HttpServicesFactory;
import com.torvavia.soundcollection.player.PlayManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 音乐搜索ViewModel
 */
public class MusicSearchViewModel extends BaseMusicViewModel {

    public MusicSearchViewModel() {
        isRefresh = new ObservableLiveDataField<>(false);
        isLoadMore = new ObservableLiveDataField<>(false);
        isNoMoreData = new ObservableLiveDataField<>(false);
        pageNo = 1;
        // Refresh raises its spinner flag and goes back to page one, so the callback replaces the
        // lists instead of appending.
        onDataRefresh = BindingCommand.build(refreshLayout -> {
            isRefresh.set(true);
            pageNo = 1;
            loadData();
        });
        onLoadMore = BindingCommand.build(refreshLayout -> {
            // Load-more is ignored while a refresh is running, so pageNo is not advanced and the
            // two responses cannot mix clearing and appending. isRefresh starts false, so getValue
            // is not null here.
            if (!isRefresh.getValue()) {
                ++pageNo;
                isLoadMore.set(true);
                loadData();
            }
        });
    }

    public int pageNo;
    public BindingCommand onDataRefresh;
    public BindingCommand onLoadMore;
    public ObservableLiveDataField<Boolean> isRefresh, isLoadMore, isNoMoreData;
    /**
     * Starts as "", so loadData stops at its empty-keyword check until the user types something.
     */
    public ObservableLiveDataField<String> searchContent = new ObservableLiveDataField<>("");

    /**
     * Kept parallel to musicList: entry i of both comes from the same server item, and both are
     * cleared together on page one.
     */
    public List<MusicSong> musicSongList = new ArrayList<>();
    public List<Music> musicList = new ArrayList<>();

    /**
     * 修改列表中收藏的状态
     *
     * @param music
     */
    private void changeMusicListCollectedState(Music music) {
        // Every entry with the same mid gets the new collect id, duplicates included, because
        // search results may be different objects from the song that was liked; the list is resent
        // so the view rebinds.
        for (int i = 0; i < musicList.size(); i++) {
            Music data = musicList.get(i);
            if (data.getMid().equals(music.getMid())) {
                data.setCollectId(music.getCollectId());
            }
        }
        sendMessage("MusicSearchActivity&&setMusicList", musicList);
    }

    /**
     * 根据关键字搜索音乐
     */
    public void loadData() {
        // An empty or null keyword gets a toast and lowers both spinner flags so the refresh or
        // load-more animation stops; no request is sent.
        if (TextUtils.isEmpty(searchContent.getValue())) {
            showToast("请输入关键字");
            isRefresh.set(false);
            isLoadMore.set(false);
            return;
        }
        HttpServicesFactory.getHttpServiceApi().getMusicInfoListByTitle(searchContent.getValue()).enqueue(new HttpRequestCallback<List<MusicSong>>() {
            @Override
            public void onSuccess(List<MusicSong> data) {
                if (data != null) {
                    isRefresh.set(false);
                    isLoadMore.set(false);
                    // Page one replaces the results and later pages append: a refresh sets pageNo
                    // to 1 and clears, and the next load-more makes it 2 and adds to what is
                    // shown.
                    if (pageNo == 1) {
                        musicSongList.clear();
                        musicList.clear();
                    }
                    if (data != null) {
                        musicSongList.addAll(data);

                        for (int i = 0; i < data.size(); i++) {
                            MusicSong musicSong = data.get(i);
                            Music music = MusicCovertHelper.songCovertMusic(musicSong);
                            musicList.add(music);
                        }
                        sendMessage("MusicSearchActivity&&setMusicList", musicList);
                    }
                    // Set after every non-null response, so the view treats each successful search
                    // as the last page.
                    isNoMoreData.set(true);
                }
            }

            @Override
            public void onFailure(int code, String message) {
                // On failure both spinners stop and no-more-data is set, as on success, so the
                // layout never stays in a loading state.
                super.onFailure(code, message);
                isRefresh.set(false);
                isLoadMore.set(false);
                isNoMoreData.set(true);
            }
        });
    }

    /**
     * 添加收藏
     *
     * @param music
     */
    @Override
    public void addMusicXLike(Music music) {
        MusicSong musicSong = MusicCovertHelper.musicCovertSongForAdd(music);
        HttpServicesFactory.getHttpServiceApi().addMusicXLike(musicSong).enqueue(new HttpRequestCallback<String>() {
            @Override
            public void onSuccess(String data) {
                // The new collect id is also written into PlayManager and into the search list,
                // because those may hold other objects for the same song.
                music.setCollectId(data);
                PlayManager.refreshMusicInfo(music);
                changeMusicListCollectedState(music);
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
            }
        });
    }

    /**
     * 删除收藏
     */
    @Override
    public void deleteMusicXLike(Music music) {
        MusicSong musicSong = MusicCovertHelper.musicCovertSongForAdd(music);
        HttpServicesFactory.getHttpServiceApi().deleteMusicXLike(musicSong).enqueue(new HttpRequestCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                // Clearing to "" marks the song as not collected here, in PlayManager and in the
                // search list.
                music.setCollectId("");
                PlayManager.refreshMusicInfo(music);
                changeMusicListCollectedState(music);
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
            }
        });
    }

    @Override
    public void addMusicXPlay(Music music) {
        // When checkMusicPlayList2Play returns true, nothing more is done and no add request is
        // sent to the server.
        if (PlayManager.checkMusicPlayList2Play(music)) {
            return;
        }
        MusicSong musicSong = MusicCovertHelper.musicCovertSongForAdd(music);
        HttpServicesFactory.getHttpServiceApi().addMusicXPlay(musicSong).enqueue(new HttpRequestCallback<String>() {
            @Override
            public void onSuccess(String data) {
                music.setPlayId(data);
                PlayManager.playOnline(music);
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
            }
        });
    }

    public void addBatchMusicXPlay() {
        StringBuilder stringBuilder = new StringBuilder();
        // The music ids of all loaded results are comma-joined from the raw server items: ids m1
        // and m2 give "m1,m2"; an empty result list sends "".
        for (int i = 0; i < musicSongList.size(); i++) {
            MusicSong musicSong = musicSongList.get(i);
            stringBuilder.append(musicSong.getMusicId());
            if (i + 1 != musicSongList.size()) {
                stringBuilder.append(",");
            }
        }
        HttpServicesFactory.getHttpServiceApi().addBatchMusicXPlay(stringBuilder.toString()).enqueue(new HttpRequestCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                // Once the server has added the songs, the whole playlist is reloaded and handed
                // to the player.
                getPlayList();
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
            }
        });
    }

    /**
     * 删除音乐
     */
    @Override
    public void deleteMusicXPlay(Music music) {
        // Songs absent from the local queue are ignored; otherwise the local queue is trimmed only
        // after the server confirms.
        if (!PlayManager.checkMusicPlayList(music)) {
            return;
        }
        MusicSong musicSong = MusicCovertHelper.musicCovertSongForAdd(music);
        HttpServicesFactory.getHttpServiceApi().deleteMusicXPlay(musicSong).enqueue(new HttpRequestCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                PlayManager.removeFromQueue(music);
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
            }
        });
    }

    /**
     * 删除播放列表音乐
     */
    @Override
    public void deleteBatchMusicXPlay() {
        List<Music> playingPlayList = PlayManager.getPlayList();
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < playingPlayList.size(); i++) {
            // Play ids are joined the same way as above: a, b give "a,b"; an empty queue sends "".
            stringBuilder.append(playingPlayList.get(i).getPlayId());
            if (i + 1 != playingPlayList.size()) {
                stringBuilder.append(",");
            }
        }
        HttpServicesFactory.getHttpServiceApi().deleteBatchMusicXPlay(stringBuilder.toString()).enqueue(new HttpRequestCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                // The local queue is cleared only once the server has deleted the whole list.
                PlayManager.clearQueue();
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
            }
        });
    }

    @Override
    public void getPlayList() {
        HttpServicesFactory.getHttpServiceApi().myPlayList().enqueue(new HttpRequestCallback<List<MusicSong>>() {
            @Override
            public void onSuccess(List<MusicSong> data) {
                if (data != null) {
                    List<Music> mMusicData = new ArrayList<>();
                    mMusicData.clear();

                    // The first search result chooses the start position: results [A, B] and
                    // playlist [X, A, Y] give index 1. If nothing matches or the results are
                    // empty, index stays 0; when a mid occurs more than once, the last match wins
                    // because the loop keeps overwriting index.
                    Music music = musicList.isEmpty() ? null : musicList.get(0);
                    int index = 0;
                    for (int i = 0; i < data.size(); i++) {
                        MusicSong musicSong = data.get(i);
                        Music music1 = MusicCovertHelper.songCovertMusic(musicSong);
                        mMusicData.add(music1);
                        if (music != null && music.getMid().equals(music1.getMid())) {
                            index = i;
                        }
                    }
                    // PlayManager's queue is replaced by the full server playlist, playing from
                    // index; the "11" argument is passed as it stands.
                    PlayManager.play(index, mMusicData, "11");
                }
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
            }
        });
    }
}
