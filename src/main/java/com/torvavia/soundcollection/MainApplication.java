package com.torvavia.soundcollection;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.dallalix.lego.fast.LegoFastApplication;
import com.dallalix.util.PreferencesHandler;
import com.jakewharton.threetenabp.AndroidThreeTen;
import com.torvavia.soundcollection.helper.SPHelper;
import com.torvavia.soundcollection.helper.WxLogin;
import com.torvavia.soundcollection.model.bean.Device;
import com.torvavia.soundcollection.model.bean.UserInfo;

/**
 * The application: keeps the signed-in user (saved through SPHelper, so it outlives a restart),
 * the preferences handle and the sound device state shared by the screens.
 */
public class MainApplication extends LegoFastApplication {

    private static MainApplication instance;

    private PreferencesHandler spHandle;
    private UserInfo userInfo;

    /**
     * The bound sound device and its MAC address (from the server's bound device list).
     */
    private Device device;
    private final MutableLiveData<String> bindMacAddressLiveData = new MutableLiveData<>();

    /**
     * The headset connected over Bluetooth now, null when none.
     */
    private String connectedDeviceMac;
    private final MutableLiveData<Device> connectedDeviceLiveData = new MutableLiveData<>();

    public static MainApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        instance = this;
        // SPHelper reads this handle when it is first used, so it is made before anything else.
        spHandle = new PreferencesHandler(this);
        super.onCreate();
        AndroidThreeTen.init(this);
        WxLogin.initWx(this);
        userInfo = SPHelper.getUserInfo();
    }

    public Context getContext() {
        return getApplicationContext();
    }

    public PreferencesHandler getSpHandle() {
        return spHandle;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    /**
     * Saves the user for the next start; null signs out and removes the saved user.
     */
    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
        if (userInfo == null) {
            SPHelper.clearUserInfo();
        } else {
            SPHelper.saveUserInfo(userInfo);
        }
    }

    public void setDevice(Device device) {
        this.device = device;
    }

    public MutableLiveData<String> getBindMacAddressLiveData() {
        return bindMacAddressLiveData;
    }

    public void setConnectedDeviceMac(String connectedDeviceMac) {
        this.connectedDeviceMac = connectedDeviceMac;
    }

    public MutableLiveData<Device> getConnectedDeviceLiveData() {
        return connectedDeviceLiveData;
    }
}
