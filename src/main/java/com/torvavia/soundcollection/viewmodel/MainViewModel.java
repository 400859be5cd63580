/*
 * Loads shared reference data once the main screen is running and stores it for other screens. The
 * province/city/district list and five dictionary lists go to SPHelper, and the bound device goes
 * to the application object. Every request is fire-and-forget: the methods return at once, and
 * results land whenever each reply arrives. Each callback here is built with false, and no reply
 * triggers navigation.
 */
package com.torvavia.soundcollection.viewmodel;

import com.dallalix.util.LegoLog;
import com.torvavia.soundcollection.MainApplication;
import com.torvavia.soundcollection.helper.SPHelper;
import com.torvavia.soundcollection.model.bean.AddressData;
import com.torvavia.soundcollection.model.bean.Device;
import com.torvavia.soundcollection.model.bean.Dict;
import com.torvavia.soundcollection.model.net.HttpServicesFactory;

import java.util.List;

//MainActivity的ViewModel
public class MainViewModel extends BaseMusicViewModel {


    /**
     * 加载地址数据
     */
    public void loadAreaData() {
        // The list reply is handed to SPHelper as received; nothing is filtered or checked first.
        HttpServicesFactory.getHttpServiceApi().getAddressData(0).enqueue(new HttpRequestCallback<List<AddressData>>(false) {
            @Override
            public void onSuccess(List<AddressData> list) {
                LegoLog.i("省市区数据加载完毕");
                SPHelper.setAddressData(list);
            }
        });
    }

    /**
     * 加载字典列表信息
     */
    public void getDict() {

        // Five independent requests, one per dictionary code, are sent back to back without
        // waiting. Their replies can arrive in any order, and a failure of one leaves the stored
        // data of the others untouched.
        HttpServicesFactory.getHttpServiceApi().getDictByCode("sex").enqueue(new HttpRequestCallback<List<Dict>>(false) {
            @Override
            public void onSuccess(List<Dict> result) {
                SPHelper.setSexDictData(result);
            }
        });
        HttpServicesFactory.getHttpServiceApi().getDictByCode("card_type").enqueue(new HttpRequestCallback<List<Dict>>(false) {
            @Override
            public void onSuccess(List<Dict> result) {
                SPHelper.setCardTypeDictData(result);
            }
        });
        HttpServicesFactory.getHttpServiceApi().getDictByCode("nation").enqueue(new HttpRequestCallback<List<Dict>>(false) {
            @Override
            public void onSuccess(List<Dict> result) {
                SPHelper.setNationDictData(result);
            }
        });
        HttpServicesFactory.getHttpServiceApi().getDictByCode("nationality").enqueue(new HttpRequestCallback<List<Dict>>(false) {
            @Override
            public void onSuccess(List<Dict> result) {
                SPHelper.setNationalityDictData(result);
            }
        });
        HttpServicesFactory.getHttpServiceApi().getDictByCode("education").enqueue(new HttpRequestCallback<List<Dict>>(false) {
            @Override
            public void onSuccess(List<Dict> result) {
                SPHelper.setEducationDictData(result);
            }
        });
    }

    /**
     * 绑定设备列表
     */
    public void getBindDeviceList() {
        HttpServicesFactory.getHttpServiceApi().bindDeviceList().enqueue(new HttpRequestCallback<List<Device>>(false) {
            @Override
            public void onSuccess(List<Device> list) {
                // Only the first bound device is used; with three bound devices, the last two are
                // ignored. A null or empty reply clears both the device and the MAC live data, so
                // observers see that nothing is bound.
                if (list != null && list.size() > 0) {
                    MainApplication.getInstance().setDevice(list.get(0));
                    MainApplication.getInstance().getBindMacAddressLiveData().setValue(list.get(0).getMacAddress());
                } else {
                    MainApplication.getInstance().setDevice(null);
                    MainApplication.getInstance().getBindMacAddressLiveData().setValue(null);
                }
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
            }
        });
    }
}
