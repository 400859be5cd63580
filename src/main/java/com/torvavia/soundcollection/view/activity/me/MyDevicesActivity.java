/*
 * Lists the user's devices and lets each one be bound or unbound. initData starts the refresh and
 * copies the application's current connected device into the view model. It also observes that
 * app-wide LiveData, so each change updates connectedDevice and calls refreshConnectDevice.
 * initView builds the adapter over the view model's dataList, wires each row's binding-state text,
 * and pushes non-null lists from dataListObserver into it. The connected-device observers are
 * removed in onDestroy.
 */
package com.torvavia.soundcollection.view.activity.me;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dallalix.lego.adapter.recyclerview.LegoBaseRecyclerViewAdapter;
import com.dallalix.lego.adapter.recyclerview.LegoBaseRecyclerViewBindingHolder;
import com.torvavia.soundcollection.MainApplication;
import com.torvavia.soundcollection.R;
import com.torvavia.soundcollection.annotation.StatusBarStyle;
import com.torvavia.soundcollection.annotation.TitleLayout;
import com.torvavia.soundcollection.databinding.ActivityMyDevicesBinding;
import com.torvavia.soundcollection.databinding.ItemDeviceBinding;
import com.torvavia.soundcollection.model.bean.Device;
import com.torvavia.soundcollection.view.activity.BaseActivity;
import com.torvavia.soundcollection.viewmodel.MyDevicesViewModel;

@StatusBarStyle(isTextAndIconDark = true)
@TitleLayout(title = "我的设备")
public class MyDevicesActivity extends BaseActivity<ActivityMyDevicesBinding, MyDevicesViewModel> {

    private LegoBaseRecyclerViewAdapter<Device> adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initView();
    }

    private void initData() {
        nViewDataBinding.refreshLayout.autoRefresh();
        // Read straight away so connectedDevice is set before the observer below first delivers.
        // The observer then handles every later change.
        nViewModel.connectedDevice = MainApplication.getInstance().getConnectedDeviceLiveData().getValue();
        MainApplication.getInstance().getConnectedDeviceLiveData().observe(this, device -> {
            nViewModel.connectedDevice = device;
            nViewModel.refreshConnectDevice();
        });
    }

    private void initView() {
        adapter = new LegoBaseRecyclerViewAdapter<Device>(R.layout.item_device, nViewModel.dataList, 5) {
            @Override
            public void onBindViewHolder(LegoBaseRecyclerViewBindingHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                if (nIsUseEmpty && isNoData()) {
                    return;
                }
                ItemDeviceBinding binding = (ItemDeviceBinding) holder.getBinding();
                binding.bindingStateText.setOnClickListener(v -> {
                    // The device is looked up by the position this holder was bound with.
                    Device device = nViewModel.dataList.get(position);
                    // A status of 1 sends unbind and any other value sends bind; both are keyed by
                    // the MAC address.
                    if (device.getMacStatus() == 1) {
                        nViewModel.unbind(device.getMacAddress());
                    } else {
                        nViewModel.bind(device.getMacAddress());
                    }
                });
            }
        };
        // Row taps are given an empty listener; only the binding-state text reacts.
        adapter.setOnItemClickListener((v, data, position) -> {
        });
        // The empty view uses a drawable with an empty message string.
        adapter.setEmptyView(getEmptyView(R.drawable.bg_empty_no_device, ""));
        nViewDataBinding.recyclerView.setAdapter(adapter);
        nViewDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // A null list is ignored, so the rows already shown stay.
        nViewModel.dataListObserver.observe(this, list -> {
            if (list != null) {
                adapter.setData(list);
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes every observer this activity registered on the app-wide connected-device
        // LiveData.
        MainApplication.getInstance().getConnectedDeviceLiveData().removeObservers(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_my_devices;
    }
}
