/*
 * Shows the user's collected songs and feeds the player. loadData fetches the collection, replaces
 * dataList with it and publishes the count as "(n)" in totalCount; the refresh and load-more
 * commands drive it. getPlayList converts the user's play list into Music objects in the inherited
 * musicData, sends them to the view and starts playback at the first track. addBatchMusicXPlay
 * adds songs by id and then reloads that play list.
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

public class SpecialColumnViewModel extends BaseMusicViewModel {
    public ObservableLiveDataField<String> totalCount = new ObservableLiveDataField<>("(0)");
    public ObservableLiveDataField<Boolean> hasData = new ObservableLiveDataField<>(false);
    public ObservableLiveDataField<Boolean> isRefresh = new ObservableLiveDataField<>(false);
    public ObservableLiveDataField<Boolean> isLoadMore = new ObservableLiveDataField<>(false);
    public ObservableLiveDataField<Boolean> isNoMoreData = new ObservableLiveDataField<>(false);
    public List<MusicSong> dataList = new ArrayList<>();
    public ObservableLiveDataField<List<MusicSong>> dataListObserver = new ObservableLiveDataField<>();
    /**
     * pageNo changes with the commands but is not sent with the request.
     */
    public int pageNo = 1;

    public List<Music> musicList = new ArrayList<>();
    public ObservableLiveDataField<List<Music>> musicListObserver = new ObservableLiveDataField<>();

    public BindingCommand onDataRefresh = BindingCommand.build(layout -> {
        isRefresh.set(true);
        pageNo = 1;
        loadData();
    });
    public BindingCommand onLoadMore = BindingCommand.build(layout -> {
        if (!isRefresh.getValue()) {
            pageNo++;
            isLoadMore.set(true);
            loadData();
        }
    });

    public void loadData() {
        HttpServicesFactory.getHttpServiceApi().myCollectionsList().enqueue(new HttpRequestCallback<List<MusicSong>>(false) {
            @Override
            public void onSuccess(List<MusicSong> data) {
                isRefresh.set(false);
                isLoadMore.set(false);
                // Every success replaces the list, whatever the value of pageNo.
                dataList.clear();
                if (data != null) {
                    // Example: 12 songs gives "(12)". A null response keeps the previous count but
                    // still empties the list.
                    totalCount.set("(" + data.size() + ")");
                    dataList.addAll(data);
                }
                dataListObserver.set(dataList);
                // Paging ends after every load, whether it succeeds or fails.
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

    @Override
    public void getPlayList() {
        // musicData is replaced only when a list arrives; a null response leaves the current play
        // list in place.
        HttpServicesFactory.getHttpServiceApi().myPlayList().enqueue(new HttpRequestCallback<List<MusicSong>>() {
            @Override
            public void onSuccess(List<MusicSong> data) {
                if (data != null) {
                    musicData.clear();
                    for (int i = 0; i < data.size(); i++) {
                        // Songs are converted one by one in server order, so index 0 is the first
                        // song returned.
                        Music music = MusicCovertHelper.songCovertMusic(data.get(i));
                        musicData.add(music);
                    }
                    // The view gets the list even when it is empty; playback starts only when
                    // there is at least one track.
                    sendMessage("setMusicList",musicData);
                    if(!musicData.isEmpty()){
                        PlayManager.play(0, musicData,"33");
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
    public void addBatchMusicXPlay(String musicXIds) {
        HttpServicesFactory.getHttpServiceApi().addBatchMusicXPlay(musicXIds).enqueue(new HttpRequestCallback<Object>() {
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
