/*
 * Downloads an APK in the background for UpgradeApkHelper and reports back over Messenger. A
 * client binds to get mMessenger's binder, then sends start, cancel and unbind messages. The
 * replyTo of the latest start message becomes the target for progress, finish and fail replies,
 * and an unbind clears it so replies stop. Data is written to <fileName>.tmp in the files
 * directory, resuming from its current length, and renamed to fileName when the listener reports
 * completion. nDownloadhandle tracks the one active request so that a new start or onDestroy can
 * cancel it.
 */
package com.dallalix.lego.fast.upgrade;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.util.Log;

import com.dallalix.lego.http.DownloadListener;
import com.dallalix.lego.http.HttpUtils;
import com.dallalix.lego.http.RequestHandle;
import com.dallalix.util.LegoLog;

import java.io.File;

public class UpgradeApkService extends Service {
    /**
     * Reply target taken from the latest start request. While it is null, progress and results are
     * produced but not delivered.
     */
    Messenger nClientMessenger;
    /**
     * Handle of the current download, or null. Each fail and cancel callback resets it, so the
     * next start begins without cancelling anything.
     */
    RequestHandle nDownloadhandle;

    public UpgradeApkService() {

    }

    /**
     * Must match the message codes in UpgradeApkHelper.
     */
    final int MSG_STARTDOWNLOAD = 1;
    final int MSG_PROCESS = 2;
    final int MSG_DOWNLOAD_FINISH = 3;
    final int MSG_DOWNLOAD_FAIL = 4;
    final int MSG_CANCEL_DOWNLOAD = 5;
    final int MSG_UNBIND = 6;

    @Override
    public void onCreate() {
        super.onCreate();
        LegoLog.d("UpgradeApkService onCreate");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LegoLog.d("UpgradeApkService onStartCommand");
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Supports resuming. For example, if update_12.apk.tmp already holds 4096 bytes, 4096 is
     * passed to HttpUtils.downloadFile as the starting size for the same temp file.
     * fileDirectoryFile is used only as the destination of the final rename.
     */
    private RequestHandle startDownLoad(String url, File fileDirectoryFile, String fileName) {
        String tempFileName = fileName + ".tmp";
        File tempFile = new File(this.getFilesDir(), tempFileName);
        long size = 0;
        if (tempFile.exists()) {
            size = tempFile.length();
        }

        return nDownloadhandle = HttpUtils.downloadFile(url, size, tempFile, new DownloadListener() {

            @Override
            public void onDownloadFail(int statusCode, Throwable error) {
                nDownloadhandle = null;
                sendDownloadFailToClient("下载失败," + error.getLocalizedMessage());
            }

            @Override
            public void noEnoughMemoryAvailable(long lenght) {
                sendDownloadFailToClient("下载失败，sd卡空间不足");
                nDownloadhandle = null;
            }

            @Override
            public void onProgress(long current, long total, float bytesPerSecond, boolean isFinished) {
                // The division is done in double to avoid integer truncation; for example, 512 of
                // 2048 bytes gives 25.
                sendProcessToClient((int) ((current / (double) total) * 100), current, total, bytesPerSecond);

                if (isFinished) {
                    File dstNewFile = new File(fileDirectoryFile, fileName);
                    // The file takes the name the helper looks for only after this rename, so a
                    // partial .tmp is never taken for a complete package.
                    tempFile.renameTo(dstNewFile);
                    sendDownLoadFinishToClient(fileName);
                }
            }

            @Override
            public void onFileWriteFail(Throwable e) {
                sendDownloadFailToClient("下载失败，文件写入失败");
                nDownloadhandle = null;
            }

            @Override
            public void onMakeFileFail(Throwable e) {
                nDownloadhandle = null;
                sendDownloadFailToClient("下载失败，文件创建失败");
            }

            @Override
            public void onDownloadCancel() {
                nDownloadhandle = null;
            }
        });
    }

    /**
     * 下载过程
     */
    private void sendProcessToClient(int percent, long current, long total, float downloadSpeed) {
        Message msg_process = Message.obtain(null, MSG_PROCESS);
        Bundle bundle = new Bundle();
        bundle.putInt("percent", percent);
        bundle.putLong("bytesWritten", current);
        bundle.putLong("contentLength", total);
        bundle.putFloat("downloadSpeed", downloadSpeed);
        msg_process.setData(bundle);
        // The message is built first but sent only when a client is registered.
        if (nClientMessenger == null) {
            return;
        }
        try {
            nClientMessenger.send(msg_process);
        } catch (Exception e) {
            e.printStackTrace();
            LegoLog.d("UpgradeApkService " + Log.getStackTraceString(e));
        }
    }

    /**
     * 下载失败
     */
    private void sendDownloadFailToClient(String downLoadError) {
        Message msg_fail = Message.obtain(null, MSG_DOWNLOAD_FAIL);
        msg_fail.obj = downLoadError;
        if (nClientMessenger == null) {
            return;
        }
        try {
            nClientMessenger.send(msg_fail);
        } catch (Exception e) {
            e.printStackTrace();
            LegoLog.d("UpgradeApkService " + Log.getStackTraceString(e));
        }
    }

    /**
     * 下载成功
     */
    private void sendDownLoadFinishToClient(String fileName) {
        Message msg_finish = Message.obtain(null, MSG_DOWNLOAD_FINISH);
        msg_finish.obj = fileName;
        if (nClientMessenger == null) {
            return;
        }
        try {
            nClientMessenger.send(msg_finish);
        } catch (Exception e) {
            e.printStackTrace();
            LegoLog.d("UpgradeApkService " + Log.getStackTraceString(e));
        }
    }

    /**
     * 收到消息
     */
    private Messenger mMessenger = new Messenger(new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_STARTDOWNLOAD:
                    //下载
                    Bundle data = msg.getData();
                    String url = data.getString("url");
                    String fileName = data.getString("fileName");
                    // A start while a download is running cancels it and starts again.
                    // startDownLoad stores the new handle in nDownloadhandle itself.
                    if (nDownloadhandle == null) {
                        nDownloadhandle = startDownLoad(url, getFilesDir(), fileName);
                    } else {
                        nDownloadhandle.cancel();
                        startDownLoad(url, getFilesDir(), fileName);
                    }
                    // Replies for this download go to whichever client sent the latest start
                    // request.
                    nClientMessenger = msg.replyTo;//记录客户端
                    break;
                case MSG_UNBIND:
                    // Downloads keep running after an unbind, but their results are no longer
                    // reported.
                    nClientMessenger = null;
                    break;
                case MSG_CANCEL_DOWNLOAD:
                    if (nDownloadhandle != null) {
                        nDownloadhandle.cancel();
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    });

    @Override
    public IBinder onBind(Intent intent) {
        // Every binding client gets the same Messenger, so all requests pass through the one
        // Handler above.
        return mMessenger.getBinder();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops an unfinished download when the service is destroyed, so the request does not
        // outlive it.
        if (nDownloadhandle != null && !nDownloadhandle.isCanceled()) {
            nDownloadhandle.cancel();
        }
    }
}
