/*
 * Handles connectivity broadcasts. A lost connection is only logged. On mobile data, when data
 * playback is not allowed and a song is playing, playback is paused and the main screen is asked
 * through LegoMessageManager to show its permission dialog.
 */
package com.torvavia.soundcollection.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dallalix.lego.message.LegoMessageManager;
import com.dallalix.util.LegoLog;
import com.torvavia.soundcollection.helper.SPHelper;
import com.torvavia.soundcollection.player.PlayManager;

/**
 * 网络变化监听：切换到移动数据且未允许数据网络播放时暂停播放，并请主界面询问是否允许
 */
public class NetworkConnectChangedReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager is treated like having no active network.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            LegoLog.i("网络已断开");
            return;
        }
        // The isPlaying check matters because playPause toggles: called while paused, it would
        // start playback on mobile data instead of stopping it.
        if (info.getType() == ConnectivityManager.TYPE_MOBILE && !SPHelper.getIsAllowDataPlay()
                && PlayManager.isPlaying()) {
            PlayManager.playPause();
            LegoMessageManager.getInstance().sendEmptyMessage("MainActivity&&showNetAllowDialog");
        }
    }
}
