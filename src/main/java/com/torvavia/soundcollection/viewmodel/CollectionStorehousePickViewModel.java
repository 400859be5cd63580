/*
 * Loads pages of hospital records for a searchable picker list, 20 rows per request, with the
 * keyword field sent as the filter. A pull-to-refresh resets to page 1, and load more moves to the
 * next page. Results build up in dataList, and the whole list is published again through
 * dataListObserver after each reply. The refresh, load-more and no-more-data flags are cleared or
 * set when each response or failure arrives.
 */
package com.torvavia.soundcollection.viewmodel;

import com.dallalix.lego.mvvm.ObservableLiveDataField;
import com.dallalix.lego.mvvm.command.BindingCommand;
import com.dallalix.widget.refreshlayout.api.RefreshLayout;
import com.torvavia.soundcollection.model.bean.HospitalInfo;
import com.torvavia.soundcollection.model.bean.HospitalPageData;
import com.torvavia.soundcollection.model.net.HttpServicesFactory;

import java.util.ArrayList;
import java.util.List;

public class CollectionStorehousePickViewModel extends BaseViewModel {

    public ObservableLiveDataField<String> searchContent = new ObservableLiveDataField<>("");

    public ObservableLiveDataField<Boolean> isRefresh = new ObservableLiveDataField<>(false);
    public ObservableLiveDataField<Boolean> isLoadMore = new ObservableLiveDataField<>(false);
    public ObservableLiveDataField<Boolean> isNoMoreData = new ObservableLiveDataField<>(false); //无下一页数据
    public String keyword;

    public List<HospitalInfo> dataList = new ArrayList<>();
    public ObservableLiveDataField<List<HospitalInfo>> dataListObserver = new ObservableLiveDataField<>();

    public int pageNo = 1; //page start from 1

    /**
     * Setting pageNo to 1 before loading makes onSuccess clear dataList, so a refresh replaces the
     * list instead of appending to it.
     */
    public BindingCommand onDataRefresh = BindingCommand.build((RefreshLayout layout) -> {
        isRefresh.set(true);
        pageNo = 1;
        loadData();

    });

    public BindingCommand onLoadMore = BindingCommand.build((RefreshLayout layout) -> {
        //未在刷新时才加载下一页，否则不响应加载更多
        if (!isRefresh.getValue()) {
            pageNo++;
            isLoadMore.set(true);
            loadData();
        }
    });

    public CollectionStorehousePickViewModel() {
        super();
    }

    public void loadData() {
        // Captures the page this request is for. pageNo may change before the reply comes back.
        final int requestPage = pageNo;
        HttpServicesFactory.getHttpServiceApi()
                .hospitalList(pageNo,20,keyword)
                .enqueue(new HttpRequestCallback<HospitalPageData>(false) {

                    @Override
                    public void onSuccess(HospitalPageData data) {
                        // Drops replies for a page that is no longer current. For example, load
                        // more sends page 3, then a refresh sets pageNo to 1; when the page-3
                        // reply arrives it is ignored, and only the page-1 reply is shown.
                        if (requestPage != pageNo) return;
                        isRefresh.set(false);
                        isLoadMore.set(false);


                        if(pageNo == 1) {
                            dataList.clear();
                        }
                        if(null != data && data.getRows() != null) dataList.addAll(data.getRows());
                        dataListObserver.set(dataList);

                        // For example, with totalPage 3, pages 1 and 2 leave more to load, and
                        // page 3 sets the flag. A null reply also counts as the end.
                        isNoMoreData.set(data == null || data.getTotalPage() <= pageNo);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                        isRefresh.set(false);
                        isLoadMore.set(false);
                        // Marking no more data after a failure stops further load-more attempts
                        // until the next refresh.
                        isNoMoreData.set(true);
                    }
                });
    }


}
