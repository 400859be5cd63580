/*
 * Drives a refreshable, pageable list of strings. The refresh and load-more commands set a busy
 * flag, adjust pageNo and call loadData. loadData appends entries to dataList, republishes it
 * through dataListObserver, then clears both busy flags and marks that there is no more data.
 */
package com.torvavia.soundcollection.viewmodel;

import com.dallalix.lego.mvvm.ObservableLiveDataField;
import com.dallalix.lego.mvvm.command.BindingCommand;

import java.util.ArrayList;
import java.util.List;

public class UploadViewModel extends BaseViewModel {

    public ObservableLiveDataField<Boolean> isRefresh = new ObservableLiveDataField<>(false);
    public ObservableLiveDataField<Boolean> isLoadMore = new ObservableLiveDataField<>(false);
    public ObservableLiveDataField<Boolean> isNoMoreData = new ObservableLiveDataField<>(false);

    public List<String> dataList = new ArrayList<>();
    public ObservableLiveDataField<List<String>> dataListObserver = new ObservableLiveDataField<>();

    public int pageNo = 1;


    /**
     * Refresh restarts from page 1, and isRefresh stays true until loadData clears it.
     */
    public BindingCommand onDataRefresh = BindingCommand.build(refreshLayout -> {
        isRefresh.set(true);
        pageNo = 1;
        loadData();
    });

    public BindingCommand onLoadMore = BindingCommand.build(refreshLayout -> {
        // Load-more is ignored while a refresh is still flagged, so pageNo is not advanced during
        // a refresh.
        if (isRefresh.getValue()) {
            return;
        }
        pageNo++;
        isLoadMore.set(true);
        loadData();
    });


    public void loadData() {
        dataList.add("2021-03-30 15:50");
        dataList.add("2021-03-30 15:50");
        dataList.add("2021-03-30 15:50");
        dataListObserver.set(dataList);
        isRefresh.set(false);
        isLoadMore.set(false);
        isNoMoreData.set(true);
    }

}
