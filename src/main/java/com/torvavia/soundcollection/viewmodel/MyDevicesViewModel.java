/*
 * Keeps the list of devices bound to the account: loadData fetches them, sorts them by Device's
 * natural order, then refreshConnectDevice marks which entry equals connectedDevice and publishes
 * the list through dataListObserver. A connected device that is not bound is appended to the list.
 * bind and unbind call the server, show a toast, rerun the refresh command and publish the bound
 * address, or "" after unbinding, on the application-wide LiveData. connectedDevice is set from
 * outside and only takes effect in the next refreshConnectDevice.
 */
package com.torvavia.soundcollection.viewmodel;

import com.dallalix.lego.mvvm.ObservableLiveDataField;
import com.dallalix.lego.mvvm.command.BindingCommand;
import com.torvavia.soundcollection.MainApplication;
import com.torvavia.soundcollection.model.bean.Device;
import com.torvavia.soundcollection.model.net.HttpServicesFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MyDevicesViewModel extends BaseViewModel {

    public MyDevicesViewModel() {
        isRefresh = new ObservableLiveDataField<>(false);
        isLoadMore = new ObservableLiveDataField<>(false);
        isNoMoreData = new ObservableLiveDataField<>(false);
        pageNo = 1;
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

    public ObservableLiveDataField<Boolean> isRefresh, isLoadMore, isNoMoreData;
    public BindingCommand onDataRefresh;
    public BindingCommand onLoadMore;
    public List<Device> dataList = new ArrayList<>();
    public ObservableLiveDataField<List<Device>> dataListObserver = new ObservableLiveDataField<>();
    public int pageNo;
    public Device connectedDevice;

    /**
     * 加载数据
     */
    public void loadData() {
        HttpServicesFactory.getHttpServiceApi().bindDeviceList().enqueue(new HttpRequestCallback<List<Device>>(false) {
            @Override
            public void onSuccess(List<Device> data) {
                isRefresh.set(false);
                isLoadMore.set(false);
                // Page one replaces the list and later pages append to it.
                if (pageNo == 1) {
                    dataList.clear();
                }
                if (data != null) {
                    // Sorting needs Device to be Comparable; the response list is sorted in place
                    // before it is added.
                    Collections.sort(data);
                    dataList.addAll(data);
                }
                // Runs after every success, even for a null response, so the connected flags and
                // the observer are always brought up to date.
                refreshConnectDevice();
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

    /**
     * 绑定设备
     *
     * @param macAddress
     */
    public void bind(String macAddress) {
        HttpServicesFactory.getHttpServiceApi().bindDevice(macAddress).enqueue(new HttpRequestCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                showToast("绑定成功！");
                // Running the refresh command with null resets pageNo to 1, shows the spinner and
                // reloads the list.
                onDataRefresh.execute(null);
                // Publishes the newly bound address on the application-wide LiveData, so other
                // screens can follow the binding.
                MainApplication.getInstance().getBindMacAddressLiveData().setValue(macAddress);
            }
        });
    }

    /**
     * 解绑设备
     *
     * @param macAddress
     */
    public void unbind(String macAddress) {
        HttpServicesFactory.getHttpServiceApi().unbindDevice(macAddress).enqueue(new HttpRequestCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                showToast("解绑成功！");
                onDataRefresh.execute(null);
                // An empty string signals that no device is bound anymore.
                MainApplication.getInstance().getBindMacAddressLiveData().setValue("");
            }
        });
    }

    public void refreshConnectDevice() {
        // All flags are cleared first, so a device that was connected before is not left marked
        // after connectedDevice changes or becomes null.
        for (Device device : dataList) {
            device.isConnected = false;
        }
        if (connectedDevice != null) {
            // Membership and matching rely on Device.equals; when the connected device is not
            // among the bound ones, it is appended after the sorted entries.
            if (dataList.contains(connectedDevice)) {//为已绑定设备
                for (Device d : dataList) {
                    if (d.equals(connectedDevice)) {
                        d.isConnected = true;
                    }
                }
            } else {
                dataList.add(connectedDevice);
            }
        }
        dataListObserver.set(dataList);
    }
}
