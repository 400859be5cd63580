/*
 * Loads the user's reply audio records into a bound list, optionally filtered by a keyword, and
 * deletes single records. The refresh and load-more commands set pageNo and the loading flags,
 * then call loadData. The callback of loadData clears those flags and republishes dataList through
 * dataListObserver. dataList is the shared backing list. delete reads a record from it by position
 * and only reports that position back through sendMessage, so removing the row is left to the
 * receiver.
 */
package com.torvavia.soundcollection.viewmodel;

import android.text.TextUtils;

import com.dallalix.lego.mvvm.ObservableLiveDataField;
import com.dallalix.lego.mvvm.command.BindingCommand;
import com.torvavia.soundcollection.model.bean.HttpBaseResult;
import com.torvavia.soundcollection.model.bean.MusicRecord;
import com.torvavia.soundcollection.model.net.HttpServicesFactory;

import java.util.ArrayList;
import java.util.List;

public class MyFeedbackViewModel extends BaseViewModel {
    public ObservableLiveDataField<Boolean> isRefresh = new ObservableLiveDataField<>(false);
    public ObservableLiveDataField<Boolean> isLoadMore = new ObservableLiveDataField<>(false);
    public ObservableLiveDataField<Boolean> isNoMoreData = new ObservableLiveDataField<>(false);
    public List<MusicRecord> dataList = new ArrayList<>();
    public ObservableLiveDataField<List<MusicRecord>> dataListObserver = new ObservableLiveDataField<>();
    public int pageNo = 1;
    public String keyword = "";
    public BindingCommand onDataRefresh = BindingCommand.build(layout -> {
        isRefresh.set(true);
        pageNo = 1;
        loadData();
    });
    public BindingCommand onLoadMore = BindingCommand.build(layout -> {
        // Load-more is ignored while a refresh is running, so pageNo cannot move past a reset to 1
        // that has not finished.
        if (!isRefresh.getValue()) {
            pageNo++;
            isLoadMore.set(true);
            loadData();
        }
    });

    public void loadData() {
        // An empty keyword becomes null before the request, so "" and null both send no filter.
        // The field stays null afterwards.
        if (TextUtils.isEmpty(keyword)) {
            keyword = null;
        }
        HttpServicesFactory.getHttpServiceApi().getReplyAudioFiles(keyword).enqueue(new HttpRequestCallback<List<MusicRecord>>(false) {
            @Override
            public void onSuccess(List<MusicRecord> data) {
                isRefresh.set(false);
                isLoadMore.set(false);
                // Only the first page replaces the list; later pages append to it.
                if (pageNo == 1) {
                    dataList.clear();
                }
                if (data != null) {
                    dataList.addAll(data);
                }
                dataListObserver.set(dataList);
                // The flag is set to true after every success, however many records arrived.
                isNoMoreData.set(true);
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
                isRefresh.set(false);
                isLoadMore.set(false);
                isNoMoreData.set(true);
                // On a JSON parse failure the shown list is emptied. Other failures keep what is
                // already on screen.
                if (code == HttpBaseResult.STATUS_JSON_PARSE_ERROR) {
                    dataList.clear();
                    dataListObserver.set(dataList);
                }
            }
        });
    }

    public void delete(int position) {
        // position must be a valid index into dataList when this is called. The list itself is not
        // changed here.
        HttpServicesFactory.getHttpServiceApi().audioFilesDelete(dataList.get(position).getCaptureId()).enqueue(new HttpRequestCallback<Object>() {
            @Override
            public void onSuccess(Object o) {
                sendMessage("MyFeedbackFragment&&onDeleteSuccess", position);
            }
        });
    }
}
