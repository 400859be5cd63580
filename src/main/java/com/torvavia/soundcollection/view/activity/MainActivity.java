/*
 * Hosts the main tabbed screen and the now-playing bar. On creation it builds one fragment per
 * stored tab entry and moves the last tab into second place. It then binds the same ordered list
 * to both a view pager and a clickable tab grid, so index i means the same tab in both. It also
 * starts several view-model requests and registers two receivers. One watches Bluetooth headset
 * and adapter-state broadcasts and publishes the connected device through the application's live
 * data; the other watches network changes. Both receivers are unregistered in onDestroy.
 * Permission callbacks show dialogs that lead either to a fresh request or to the settings page.
 */
package com.torvavia.soundcollection.view.activity;

import android.Manifest;
import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.dallalix.lego.adapter.recyclerview.LegoBaseRecyclerViewAdapter;
import com.dallalix.lego.annotation.OnMessage;
import com.dallalix.lego.annotation.Permission;
import com.dallalix.lego.core.LegoActivityManager;
import com.dallalix.lego.fast.util.PermissionPageManager;
import com.dallalix.util.LegoLog;
import com.dallalix.widget.dialog.ConfirmDialog;
import com.torvavia.soundcollection.MainApplication;
import com.torvavia.soundcollection.R;
import com.torvavia.soundcollection.adapter.CommonViewPagerAdapter;
import com.torvavia.soundcollection.annotation.StatusBarStyle;
import com.torvavia.soundcollection.databinding.ActivityMainBinding;
import com.torvavia.soundcollection.helper.PopHelper;
import com.torvavia.soundcollection.helper.SPHelper;
import com.torvavia.soundcollection.model.bean.Device;
import com.torvavia.soundcollection.model.bean.TabInfo;
import com.torvavia.soundcollection.model.musicbean.Music;
import com.torvavia.soundcollection.player.PlayManager;
import com.torvavia.soundcollection.receiver.NetworkConnectChangedReceiver;
import com.torvavia.soundcollection.utils.statusbar.StatusBarUtil;
import com.torvavia.soundcollection.view.fragment.BaseFragment;
import com.torvavia.soundcollection.view.fragment.ListenMeFragment;
import com.torvavia.soundcollection.view.fragment.MeFragment;
import com.torvavia.soundcollection.view.fragment.MusicArchivesFragment;
import com.torvavia.soundcollection.view.fragment.MusicCourseFragment;
import com.torvavia.soundcollection.view.fragment.mood.MoodDiaryFragment;
import com.torvavia.soundcollection.view.widget.GlideRoundTransform;
import com.torvavia.soundcollection.viewmodel.MainViewModel;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * nViewDataBinding, nViewModel, mAdapter, nLegoPermissions and duetoplaypause are used here but
 * not declared in this class, so they come from the superclass chain.
 */
@Permission({Manifest.permission.READ_PHONE_STATE,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE})
@StatusBarStyle(isTextAndIconDark = true)
public class MainActivity extends BaseMusicActivity<ActivityMainBinding, MainViewModel> {


    // Fetches the private mService field of the default adapter and calls a public getAddress
    // method on that object's runtime class, returning the result's string form. The result is
    // null when the field holds null, when getAddress returns null, or when one of the four caught
    // reflective exceptions occurs (its stack trace is printed first).
    public static String getBtAddressByReflection() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        Field field = null;
        try {
            field = BluetoothAdapter.class.getDeclaredField("mService");
            // mService is not public, so without setAccessible the get below throws
            // IllegalAccessException and the method returns null.
            field.setAccessible(true);
            Object bluetoothManagerService = field.get(bluetoothAdapter);
            if (bluetoothManagerService == null) {
                return null;
            }
            // getMethod only finds public methods, so a non-public getAddress ends in
            // NoSuchMethodException and a null result.
            Method method = bluetoothManagerService.getClass().getMethod("getAddress");
            if (method != null) {
                Object obj = method.invoke(bluetoothManagerService);
                if (obj != null) {
                    return obj.toString();
                }
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return null;
    }

    // Holds the builder of the most recent permission dialog; each permission callback replaces
    // it.
    private AlertDialog.Builder dialog;

    /**
     * 权限申请没有被允许回调方法
     *
     * @param permissions 申请被拒绝的权限
     */
    @Override
    public void onPermissionDenied(String[] permissions) {
        // After the base handling, a dialog is shown only if at least one permission was denied;
        // its confirm button dismisses it and opens the app's permission settings page through
        // PermissionPageManager. An empty array shows nothing.
        super.onPermissionDenied(permissions);
        if (permissions.length > 0) {
            dialog = new AlertDialog.Builder(this);
            dialog.setMessage("您有拒绝的权限申请，如果不授权会影响APP的使用，请打开设置界面进行设置");
            dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    PermissionPageManager permissionPageManager = new PermissionPageManager(MainActivity.this);
                    permissionPageManager.jumpPermissionActivity();
                }
            }).show();
        }
    }

    @Override
    public void onPermissionAllowed(String[] permissions) {
        super.onPermissionAllowed(permissions);
    }

    @Override
    public void onShowRationale(String[] permissions) {
        // Unlike the denied case, this callback does not call super, and its confirm button asks
        // for the permissions again through nLegoPermissions instead of leaving for settings.
        if (permissions.length > 0) {
            dialog = new AlertDialog.Builder(this);
            dialog.setMessage("您有拒绝的权限申请，如果不授权会影响APP的使用");
            dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    nLegoPermissions.requestPermissionsFromFragment(MainActivity.this);
                }
            }).show();
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_main;
    }

    // Created in initBlueRegister and kept so onDestroy can unregister it.
    private BroadcastReceiver blueEquipmentReceiver;

    // Set only when a tab with sequence 1 exists; onResume checks it for null.
    private ListenMeFragment listenMeFragment;

    @Override
    public void onMetaChanged() {
        // Beyond the base handling, this only logs the ids and current text of the title and
        // artist views.
        super.onMetaChanged();

        LegoLog.d("Mainactivity title id " + nViewDataBinding.title.getId() + " artist  id = " + nViewDataBinding.artist.getId());
        LegoLog.d("Mainactivity title text = " + nViewDataBinding.title.getText().toString() + " artist  text = " + nViewDataBinding.artist.getText().toString());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears the tracked activities except the last one, right after the base setup and before
        // any view or receiver work.
        LegoActivityManager.clearActivitiesExceptLast();
        initView();
        nViewModel.loadAreaData();
        nViewModel.getDict();
        initBlueRegister();
        // Registration happens here and unregistration in onDestroy, so the receivers live exactly
        // as long as this activity.
        initNetworkConnectChangedReceiver();
        nViewModel.requestVipInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-marks the sequence-1 fragment as visible only when the pager shows position 0. After
        // sorting and reorderTab, position 0 holds whichever tab sorted first.
        if (listenMeFragment != null && nViewDataBinding.viewPager.getCurrentItem() == 0) {
            listenMeFragment.setUserVisibleHint(true);
        }
    }

    // Pager pages in display order. Index i matches tabInfoArray index i only if every TabInfo has
    // a sequence from 1 to 5, because any other sequence adds a tab but no fragment.
    private List<BaseFragment> fragments;

    private void initView() {
        initBottomMusicList();
        List<TabInfo> tabInfoArray = SPHelper.getTabInfo();
        // Sorting uses TabInfo's own ordering. The first tab is then marked picked so the bar
        // highlights position 0, the pager's starting page. An empty list leaves nothing picked.
        Collections.sort(tabInfoArray);
        if (tabInfoArray.size() > 0) {
            tabInfoArray.get(0).isPicked = true;
        }
        fragments = new ArrayList<>();
        for (TabInfo tabInfo : tabInfoArray) {
            switch (tabInfo.getTabSeq()) {
                case 1:
                    this.listenMeFragment = new ListenMeFragment();
                    fragments.add(listenMeFragment);
                    break;
                case 2:
                    fragments.add(new MusicArchivesFragment());
                    break;
                case 3:
                    fragments.add(new MusicCourseFragment());
                    break;
                case 4:
                    fragments.add(new MeFragment());
                    break;
                case 5:
                    fragments.add(new MoodDiaryFragment());
                    break;
            }
        }
        reorderTab(tabInfoArray, fragments);
        nViewDataBinding.viewPager.setAdapter(
                new CommonViewPagerAdapter(getSupportFragmentManager(), fragments));
        // A limit equal to the tab count keeps every created page alive, so switching tabs does
        // not recreate fragments.
        nViewDataBinding.viewPager.setOffscreenPageLimit(tabInfoArray.size());

        final LegoBaseRecyclerViewAdapter<TabInfo> adapter;
        adapter = new LegoBaseRecyclerViewAdapter<>(
                R.layout.item_tab,
                tabInfoArray,
                5
        );
        // Switches the pager without animation and marks only the clicked tab as picked before
        // redrawing the bar. The status-bar flag is false only for position 3. The music action
        // bar is hidden only on position 1, which after reorderTab is the tab that sorted last.
        adapter.setOnItemClickListener((view, data, position) -> {
            nViewDataBinding.viewPager.setCurrentItem(position, false);

            for (int i = 0; i < tabInfoArray.size(); i++) {
                tabInfoArray.get(i).isPicked = (i == position);
            }
            adapter.notifyDataSetChanged();
            StatusBarUtil.setImmersiveStatusBar(MainActivity.this, !(position == 3), true);


            if (position == 1) {
                nViewDataBinding.musicActionbar.setVisibility(View.GONE);
            } else {
                nViewDataBinding.musicActionbar.setVisibility(View.VISIBLE);
            }

        });
        nViewDataBinding.tabRecyclerView.setAdapter(adapter);
        // Span count equals the tab count, so all tabs sit in one row.
        nViewDataBinding.tabRecyclerView.setLayoutManager(new GridLayoutManager(this, tabInfoArray.size()));
        // Requested after the pager and tab bar are built.
        nViewModel.getPlayList();
    }

    // 把最后一个标签移到第二个位置
    private void reorderTab(List<TabInfo> tabInfoArray, List<BaseFragment> fragments) {
        // Applies the same move to both lists so pages and tabs stay paired. Example with
        // [A,B,C,D,E]: add(1, E) gives [A,E,B,C,D,E], and removing the last element gives
        // [A,E,B,C,D]. One element stays [A]. Both lists must be non-empty, or get(size - 1)
        // throws IndexOutOfBoundsException.
        fragments.add(1, fragments.get(fragments.size() - 1));
        fragments.remove(fragments.size() - 1);
        tabInfoArray.add(1, tabInfoArray.get(tabInfoArray.size() - 1));
        tabInfoArray.remove(tabInfoArray.size() - 1);
    }


    public void onShowPopClick(View view) {
        // Only shows a toast with the picked hours, minutes and seconds; nothing else is done with
        // the time here.
        PopHelper.showTimePickerPop(this, new PopHelper.OnTimePickedListener() {
            @Override
            public void onTimePicked(int hour, int minute, int second) {
                showToast("定时 " + hour + "小时" + minute + "分钟" + second + "秒");
            }
        });
    }

    @Override
    public void updateState() {
        LegoLog.d("main updateState isPlaying " + PlayManager.isPlaying());
        // The icon follows PlayManager.isPlaying, and the inherited list adapter, if any, is
        // redrawn so rows reflect the new state.
        if (PlayManager.isPlaying()) {
            nViewDataBinding.ivPlayOrStop.setImageResource(R.drawable.ic_music_stop_white);
        } else {
            nViewDataBinding.ivPlayOrStop.setImageResource(R.drawable.ic_music_play);
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void updateNowplayingCard() {
        // Title and artist always refresh.
        nViewDataBinding.title.setText(PlayManager.getSongName());
        nViewDataBinding.artist.setText(PlayManager.getSongArtist());

        // The cover reloads only while duetoplaypause is false, and the flag is then reset, so a
        // true value skips exactly one reload. A missing small cover is passed as an empty string.
        // The current drawable serves as placeholder so the old cover stays during loading, and a
        // failed load shows ic_empty_music6.
        if (!duetoplaypause) {
            Music music = PlayManager.getPlayingMusic();
            if (music != null) {
                Glide
                        .with(this)
                        .load(music.getCoverSmall() != null ? music.getCoverSmall() : "")
                        .transform(new GlideRoundTransform(this, 360))
                        .placeholder(nViewDataBinding.albumArtNowplayingcard.getDrawable())
                        .error(R.drawable.ic_empty_music6)
                        .dontAnimate()
                        .into(nViewDataBinding.albumArtNowplayingcard);
            }
        }
        duetoplaypause = false;
    }


    private void initBlueRegister() {
        // Listens for the headset active-device action and for adapter on/off changes.
        IntentFilter filter = new IntentFilter();
        //监听蓝牙连接情况
        filter.addAction("android.bluetooth.headset.profile.action.ACTIVE_DEVICE_CHANGED");
        //监听蓝牙开启关闭情况
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        blueEquipmentReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent == null) {
                    return;
                }

                // Only STATE_OFF changes stored data, clearing the connected MAC and posting null;
                // the other states only log. A missing EXTRA_STATE reads as 0, which matches no
                // case.
                if (intent.getAction() != null && BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {
                    int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                    switch (state) {
                        case BluetoothAdapter.STATE_OFF:
                            LegoLog.i("蓝牙已关闭");
                            MainApplication.getInstance().setConnectedDeviceMac(null);
                            MainApplication.getInstance().getConnectedDeviceLiveData().postValue(null);
                            break;
                        case BluetoothAdapter.STATE_ON:
                            LegoLog.i("蓝牙已打开");
                            break;
                        case BluetoothAdapter.STATE_TURNING_ON:
                            LegoLog.i("蓝牙正在打开...");
                            break;
                        case BluetoothAdapter.STATE_TURNING_OFF:
                            LegoLog.i("蓝牙正在关闭...");
                            break;
                    }
                }

                //-------------蓝牙设备连接情况--------------------------//
                String action = intent.getAction();
                LegoLog.e("onReceive action = " + action);
                // This runs for both actions. A state-change intent carries states but no device,
                // so when it has extras this branch clears the stored device. The getBlueAddress
                // call below then re-queries the headset profile and posts any device still
                // connected. An intent that carries a device publishes it as connected.
                Bundle bundle = intent.getExtras();
                if (bundle != null) {
                    LegoLog.e("onReceive bundle = " + bundle);
                    BluetoothDevice device = bundle.getParcelable(BluetoothDevice.EXTRA_DEVICE);
                    if (device != null) {
                        LegoLog.e("device.getAddress = " + device.getAddress());
                        MainApplication.getInstance().setConnectedDeviceMac(device.getAddress());
                        Device bluetooth = new Device();
                        bluetooth.isConnected = true;
                        bluetooth.setMacAddress(device.getAddress());
                        bluetooth.setMacNick(device.getName());
                        // postValue hands the value to observers on the main thread.
                        MainApplication.getInstance().getConnectedDeviceLiveData().postValue(bluetooth);
                    } else {
                        LegoLog.e("device.close");
                        MainApplication.getInstance().setConnectedDeviceMac(null);
                        MainApplication.getInstance().getConnectedDeviceLiveData().postValue(null);
                    }
                }
                getBlueAddress();
            }
        };
        registerReceiver(blueEquipmentReceiver, filter);
        // One extra query 5000 ms after registration reports a headset that was already connected,
        // since no broadcast arrives for it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getBlueAddress();
            }
        }, 5000);

    }

    private void getBlueAddress() {
        // Requests a HEADSET profile proxy asynchronously. On connection each connected device is
        // stored and posted in turn, so with several devices the last one in the list is what
        // remains. With none, nothing is posted and the previous value stays.
        BluetoothAdapter.getDefaultAdapter().getProfileProxy(this, new BluetoothProfile.ServiceListener() {
            @Override
            public void onServiceConnected(int profile, BluetoothProfile proxy) {
                List<BluetoothDevice> devices = proxy.getConnectedDevices();
                if (devices != null && devices.size() > 0) {
                    for (BluetoothDevice device : devices) {
                        if (device != null) {
                            LegoLog.e("device name: " + device.getName());
                            LegoLog.e("device address: " + device.getAddress());
                            MainApplication.getInstance().setConnectedDeviceMac(device.getAddress());
                            Device bluetooth = new Device();
                            bluetooth.isConnected = true;
                            bluetooth.setMacAddress(device.getAddress());
                            bluetooth.setMacNick(device.getName());
                            MainApplication.getInstance().getConnectedDeviceLiveData().postValue(bluetooth);
                        }
                    }
                }
                if (proxy instanceof BluetoothA2dp) {
                    BluetoothA2dp a2dp = (BluetoothA2dp) proxy;
                    try {
                        Method method = Class.forName("android.bluetooth.BluetoothA2dp").getMethod("getActiveDevice");
                        BluetoothDevice device = (BluetoothDevice) method.invoke(a2dp);
                        LegoLog.e("active device name: " + device.getName());
                        LegoLog.e("active device address: " + device.getAddress());

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The proxy is closed after this single use; every call requests a new one.
                BluetoothAdapter.getDefaultAdapter().closeProfileProxy(profile, proxy);
            }

            @Override
            public void onServiceDisconnected(int i) {

            }
        }, BluetoothProfile.HEADSET);
    }

    // Created with the activity, registered in initNetworkConnectChangedReceiver and unregistered
    // in onDestroy.
    private NetworkConnectChangedReceiver mNetBroadcastReceiver = new NetworkConnectChangedReceiver();

    private void initNetworkConnectChangedReceiver() {
        /**
         * 注册广播 android.net.conn.CONNECTIVITY_CHANGE
         */
        IntentFilter intentFilter = new IntentFilter();
        // Covers general connectivity changes plus Wi-Fi enable state and Wi-Fi network-state
        // changes.
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);

        registerReceiver(mNetBroadcastReceiver, intentFilter);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both unregisters share one try, so a throw from the first skips the second. Any failure
        // is logged instead of propagating out of onDestroy.
        try {
            if (blueEquipmentReceiver != null) {
                unregisterReceiver(blueEquipmentReceiver);
            }
            if (mNetBroadcastReceiver != null) {
                unregisterReceiver(mNetBroadcastReceiver);
            }
        } catch (Throwable e) {
            LegoLog.e(e);
        }
    }

    @OnMessage
    private void showNetAllowDialog() {
        new ConfirmDialog.Builder()
                .btnAlignRight(false)
                .title("提示")
                .msg("当前网络为非Wifi，是否播放音乐")
                .negativeBtnText("取消")
                .positiveBtnText("确定")
                .msgTextGravity(Gravity.CENTER)
                .onPositiveClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SPHelper.setAllowDataPlay(true);
                    }
                })
                .build()
                .show(this);
    }
}
