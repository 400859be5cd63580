/*
 * Shows the user's collected songs in one unpaged list and deletes the ones the user picked.
 * loadData fetches the whole collection each time, replaces dataList with it, publishes it, and
 * always marks that there is no more data, so load more only fetches the same full list again.
 * deleteMore gathers the like ids of the songs whose isPicked flag is set. It sends them in one
 * request, and on success it posts a signal string for the screen.
 */
package com.torvavia.soundcollection.viewmodel;

import com.dallalix.lego.mvvm.ObservableLiveDataField;
import com.dallalix.lego.mvvm.command.BindingCommand;
import com.dallalix.widget.refreshlayout.api.RefreshLayout;
import com.torvavia.soundcollection.model.bean.MusicSong;
import com.torvavia.soundcollection.model.net.HttpServicesFactory;

import java.util.ArrayList;
import java.util.List;

public class CollectionsDeleteViewModel extends BaseViewModel {

    public ObservableLiveDataField<Boolean> isAllPicked = new ObservableLiveDataField<>(false);
    public ObservableLiveDataField<Boolean> isRefresh = new ObservableLiveDataField<>(false);
    public ObservableLiveDataField<Boolean> isLoadMore = new ObservableLiveDataField<>(false);
    public ObservableLiveDataField<Boolean> isNoMoreData = new ObservableLiveDataField<>(false); //无下一页数据

    /**
     * Holds the only copy of the loaded songs. Pick state lives on each MusicSong's isPicked flag,
     * so deleteMore reads the picks from here.
     */
    public List<MusicSong> dataList = new ArrayList<>();
    public ObservableLiveDataField<List<MusicSong>> dataListObserver = new ObservableLiveDataField<>();

    public int pageNo = 1; //page start from 1

    public BindingCommand onDataRefresh = BindingCommand.build((RefreshLayout layout) -> {
        isRefresh.set(true);
        pageNo = 1;
        loadData();

    });

    /**
     * Even when it runs, loadData takes no page number and fetches the full collection again, so
     * pageNo has no effect on the result.
     */
    public BindingCommand onLoadMore = BindingCommand.build((RefreshLayout layout) -> {
        //未在刷新时才加载下一页，否则不响应加载更多
        if (!isRefresh.getValue()) {
            pageNo++;
            isLoadMore.set(true);
            loadData();
        }
    });

    public CollectionsDeleteViewModel() {
    }

    public void loadData() {
        HttpServicesFactory.getHttpServiceApi()
                .myCollectionsList()
                .enqueue(new HttpRequestCallback<List<MusicSong>>(false) {
                    @Override
                    public void onSuccess(List<MusicSong> data) {
                        isRefresh.set(false);
                        isLoadMore.set(false);

                        // Each reply is the complete collection, so the old list is cleared
                        // instead of appended to. A null reply leaves the list empty.
                        dataList.clear();
                        if (data != null) dataList.addAll(data);
                        dataListObserver.set(dataList);

                        isNoMoreData.set(true); //不需要加载更多功能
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

    public void deleteMore() {
        List<String> pickList = getAllPickedLikes();
        // With nothing picked, a toast is shown and no request is sent.
        if(pickList.size() == 0) {
            showToast("请选择要删除的音乐");
            return;
        }

        HttpServicesFactory
                .getHttpServiceApi()
                .deleteMusicXLikes(pickList)
                .enqueue(new HttpRequestCallback<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        // The list is not reloaded here. The signal string is left for the
                        // observing screen to act on.
                        signal.setValue("signal_finish_activity_result_ok");
                    }
                });
    }

    /**
     * Walks dataList in order and keeps the like id of each picked song. Duplicate ids are kept as
     * they are. The result is empty when no song is picked or the list is empty.
     */
    private List<String> getAllPickedLikes() {
        List<String> pickList = new ArrayList<>();
        for (MusicSong musicSong : dataList) {
            if(musicSong.isPicked) {
                pickList.add(musicSong.getLikeId());
            }
        }
        return pickList;
    }
}
