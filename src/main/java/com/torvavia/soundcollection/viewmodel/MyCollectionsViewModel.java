/*
 * Backs the favourites page: loadData fetches the whole collection in one request, publishes it
 * through dataListObserver and shows the count in totalCount, while the refresh and load-more
 * commands share the spinner flags with it. delete removes one favourite on the server and tells
 * the view which row to drop through a message. addBatchMusicXPlay adds the given ids to the
 * server playlist, after which getPlayList reloads that playlist and starts playback at its first
 * track.
 */
package com.torvavia.soundcollection.viewmodel;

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
 * 我的收藏页面里的数据
 */
public class MyCollectionsViewModel extends BaseMusicViewModel {

    public MyCollectionsViewModel() {
        hasData = new ObservableLiveDataField<>(false);
        isRefresh = new ObservableLiveDataField<>(false);
        isLoadMore = new ObservableLiveDataField<>(false);
        isNoMoreData = new ObservableLiveDataField<>(false);
        pageNo = 1;
        // Refresh raises its spinner flag before reloading; the callback lowers it again on
        // success or failure.
        onDataRefresh = BindingCommand.build(refreshLayout -> {
            isRefresh.set(true);
            pageNo = 1;
            loadData();
        });
        onLoadMore = BindingCommand.build(refreshLayout -> {
            if (!isRefresh.getValue()) {
                ++pageNo;
                isLoadMore.set(true);
                loadData();
            }
        });
    }

    /**
     * Shows the count in parentheses, e.g. three songs give "(3)"; it starts as "(0)", and a null
     * response keeps the previous text.
     */
    public ObservableLiveDataField<String> totalCount = new ObservableLiveDataField<>("(0)");
    public ObservableLiveDataField<Boolean> hasData, isRefresh, isLoadMore, isNoMoreData;
    public List<MusicSong> dataList = new ArrayList<>();
    public ObservableLiveDataField<List<MusicSong>> dataListObserver = new ObservableLiveDataField<>();
    public int pageNo;
    public BindingCommand onDataRefresh;
    public BindingCommand onLoadMore;

    public void loadData() {
        HttpServicesFactory.getHttpServiceApi().myCollectionsList().enqueue(new HttpRequestCallback<List<MusicSong>>(false) {
            @Override
            public void onSuccess(List<MusicSong> data) {
                isRefresh.set(false);
                isLoadMore.set(false);
                // The list is cleared on every success, so each load replaces it completely; a
                // null response publishes an empty list.
                dataList.clear();
                if (data != null) {
                    totalCount.set("(" + data.size() + ")");
                    dataList.addAll(data);
                }
                // The same list instance is set every time, so observers always receive the
                // reference to dataList.
                dataListObserver.set(dataList);
                isNoMoreData.set(true);
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
                isRefresh.set(false);
                isLoadMore.set(false);
                isNoMoreData.set(true);
            }
        });
    }

    public void delete(int position) {
        // position must be a valid index into dataList, or get throws before any request is made;
        // on success the view receives the position through the message.
        MusicSong musicSong = dataList.get(position);
        HttpServicesFactory.getHttpServiceApi().deleteMusicXLike(musicSong).enqueue(new HttpRequestCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                sendMessage("MyCollectionsActivity&&notifyDeleteItem", position);
            }
        });
    }

    @Override
    public void getPlayList() {
        HttpServicesFactory.getHttpServiceApi().myPlayList().enqueue(new HttpRequestCallback<List<MusicSong>>() {
            @Override
            public void onSuccess(List<MusicSong> data) {
                if (data != null) {
                    // The converted playlist replaces the previous contents and is sent as
                    // "setMusicList"; playback starts at track 0 only when the list is non-empty,
                    // so an empty playlist starts nothing. "22" is passed as it stands.
                    musicData.clear();

                    for (int i = 0; i < data.size(); i++) {
                        MusicSong musicSong = data.get(i);
                        Music music = MusicCovertHelper.songCovertMusic(musicSong);
                        musicData.add(music);
                    }
                    sendMessage("setMusicList", musicData);
                    if (!musicData.isEmpty()) {
                        PlayManager.play(0, musicData, "22");
                    }
                }
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
            }
        });
    }

    @Override
    public void addBatchMusicXPlay(String musicIds) {
        // musicIds goes to the server unchanged; after it succeeds the playlist is reloaded, which
        // also starts playback.
        HttpServicesFactory.getHttpServiceApi().addBatchMusicXPlay(musicIds).enqueue(new HttpRequestCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                getPlayList();
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
            }
        });
    }
}
