/*
 * Pages through the user's orders, 20 per request, into a bound list, and cancels an order by
 * position. onDataRefresh resets pageNo to 1 and onLoadMore advances it; both then call loadData.
 * loadData sends pageNo, merges the returned rows into dataList and republishes the list through
 * dataListObserver. cancelOrder reads dataList by position and reports success with that position
 * through sendMessage.
 */
package com.torvavia.soundcollection.viewmodel;

import com.dallalix.lego.mvvm.ObservableLiveDataField;
import com.dallalix.lego.mvvm.command.BindingCommand;
import com.torvavia.soundcollection.model.bean.OrderData;
import com.torvavia.soundcollection.model.bean.OrderPageData;
import com.torvavia.soundcollection.model.net.HttpServicesFactory;

import java.util.ArrayList;
import java.util.List;

public class MyOrdersViewModel extends BaseViewModel {
    public ObservableLiveDataField<Boolean> isRefresh = new ObservableLiveDataField<>(false);
    public ObservableLiveDataField<Boolean> isLoadMore = new ObservableLiveDataField<>(false);
    public ObservableLiveDataField<Boolean> isNoMoreData = new ObservableLiveDataField<>(false);
    public List<OrderData> dataList = new ArrayList<>();
    public ObservableLiveDataField<List<OrderData>> dataListObserver = new ObservableLiveDataField<>();
    public int pageNo = 1;
    public BindingCommand onDataRefresh = BindingCommand.build(layout -> {
        isRefresh.set(true);
        pageNo = 1;
        loadData();
    });
    public BindingCommand onLoadMore = BindingCommand.build(layout -> {
        // Skipped during a refresh, so a page increment cannot race the reset to page 1.
        if (!isRefresh.getValue()) {
            pageNo++;
            isLoadMore.set(true);
            loadData();
        }
    });

    public void loadData() {
        HttpServicesFactory.getHttpServiceApi().queryOrder(pageNo, 20).enqueue(new HttpRequestCallback<OrderPageData>(false) {
            @Override
            public void onSuccess(OrderPageData data) {
                isRefresh.set(false);
                isLoadMore.set(false);
                // Page 1 replaces the list and later pages append to it. A null page or null rows
                // leaves the list unchanged, but it is still republished.
                if (pageNo == 1) {
                    dataList.clear();
                }
                if (data != null && data.getRows() != null) {
                    dataList.addAll(data.getRows());
                }
                dataListObserver.set(dataList);
                // Example: totalPage 3 with pageNo 3 gives true, and pageNo 2 gives false. A null
                // response also ends paging.
                isNoMoreData.set(data == null || data.getTotalPage() <= pageNo);
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
                isRefresh.set(false);
                isLoadMore.set(false);
                // A failure ends paging and leaves pageNo at its incremented value.
                isNoMoreData.set(true);
            }
        });
    }

    public void cancelOrder(int position) {
        // The whole OrderData at position is sent, not just an id.
        HttpServicesFactory.getHttpServiceApi().deleteOrder(dataList.get(position)).enqueue(new HttpRequestCallback<Object>() {
            @Override
            public void onSuccess(Object o) {
                sendMessage("MyOrdersActivity&&deleteOrderSuccess", position);
            }
        });
    }
}
