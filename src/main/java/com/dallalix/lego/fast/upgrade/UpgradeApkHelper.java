/*
 * Drives an in-app APK upgrade from an Activity. On the owner's ON_CREATE it starts and binds
 * UpgradeApkService. Once connected, it asks the listener to check for an update and deletes any
 * leftover package named for the installed version. Requests go to the service as Messenger
 * messages (start, cancel, unbind) that carry mMessenger as replyTo, so progress, finish and
 * failure come back to the Handler inside mMessenger. A finished download is handed to the system
 * installer, but on Android 8.0 and later the user is first sent to the unknown-sources setting if
 * install permission is missing. Binding and unbinding only happen if the helper is added as an
 * observer of a lifecycle.
 */
package com.dallalix.lego.fast.upgrade;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.provider.Settings;

import androidx.core.content.FileProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.dallalix.lego.fast.util.DialogUtil;
import com.dallalix.lego.fast.widget.LegoToast;
import com.dallalix.lego.mvvm.command.BindingAction;

import java.io.File;

public class UpgradeApkHelper implements LifecycleObserver {
    /**
     * Service side of the connection. It is set in onServiceConnected and cleared on disconnect,
     * which is why every send checks isConn first.
     */
    Messenger mService;
    Activity nActivity;
    OnUpgradeApkListener nOnUpgradeApkListener;
    /**
     * True only between onServiceConnected and onServiceDisconnected. While it is false,
     * startDownLoad, cancelDownload and unbindMsg drop their message without sending it.
     */
    boolean isConn;
    /**
     * App-private files directory. Packages are looked up here as update_<versionCode>.apk, and
     * the service renames finished downloads into its own getFilesDir(), which is the same
     * directory.
     */
    File fileDirectory;

    /**
     * Request code for the unknown-sources settings screen, so the hosting Activity can recognise
     * the result in onActivityResult.
     */
    public static final int REQUEST_CODE_INSTALL_PERM_SETTING = 10012;

    /**
     * Message codes that must match the identical values declared in UpgradeApkService.
     */
    final int MSG_STARTDOWNLOAD = 1;
    final int MSG_PROCESS = 2;
    final int MSG_DOWNLOAD_FINISH = 3;
    final int MSG_DOWNLOAD_FAIL = 4;
    final int MSG_CANCEL_DOWNLOAD = 5;
    final int MSG_UNBIND = 6;

    public UpgradeApkHelper(Activity activity, OnUpgradeApkListener onUpgradeApkListener) {
        this.nActivity = activity;
        this.fileDirectory = activity.getFilesDir();
        this.nOnUpgradeApkListener = onUpgradeApkListener;
    }

    /**
     * Looks for an already downloaded package; for example, versionCode 12 checks update_12.apk.
     * If the file exists it starts the install and returns true, otherwise it returns false so the
     * caller can start a download.
     */
    public boolean isExistsAndInstallApk(int versionCode) {
        File installFile = new File(fileDirectory, geneFileName(versionCode));
        if (installFile.exists()) {
            openApkFile(installFile);
            return true;
        }
        return false;
    }

    //启动下载
    public void startDownLoad(String url, int versionCode) {
        // replyTo lets the service record this helper's Messenger as its client for progress,
        // finish and fail replies.
        Message msg_startdownload = Message.obtain(null, MSG_STARTDOWNLOAD);
        msg_startdownload.replyTo = mMessenger;
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putInt("versionCode", versionCode);
        // The file name travels with the request, so the service writes exactly the name that
        // isExistsAndInstallApk and delCurrentVersionApk later look for.
        bundle.putString("fileName", geneFileName(versionCode));
        msg_startdownload.setData(bundle);
        // The request is not queued. A call made before onServiceConnected is lost, and
        // checkUpdate runs only after the connection is up.
        if (isConn) {
            try {
                mService.send(msg_startdownload);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    //服务端接受到此消息，不再向客户端发送消息
    public void unbindMsg() {
        // Sent before unbinding so the service clears its client Messenger and stops replying to a
        // helper whose Activity is going away.
        Message msg_unbind = Message.obtain(null, MSG_UNBIND);
        if (isConn) {
            try {
                mService.send(msg_unbind);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    //服务端接受到此消息，停止下载
    public void cancelDownload() {
        Message msg_cancel = Message.obtain(null, MSG_CANCEL_DOWNLOAD);
        msg_cancel.replyTo = mMessenger;
        if (isConn) {
            try {
                mService.send(msg_cancel);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate(LifecycleOwner owner) {
        //服务启动
        bindUpateApkService();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner) {
        //解绑服务
        unbindMsg();
        // Runs after unbindMsg so the message goes out while the binding is still live. The
        // service keeps running afterwards because it was also started with startService.
        nActivity.unbindService(mConn);
    }

    private void bindUpateApkService() {
        Intent mIntent = new Intent(nActivity, UpgradeApkService.class);
        //startService，bindService同时使用，需要同时关闭才能被关闭
        nActivity.startService(mIntent);
        // The connection result arrives later, through mConn.
        nActivity.bindService(mIntent, mConn, Context.BIND_AUTO_CREATE);
    }

    private ServiceConnection mConn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Wraps the binder from the service's onBind, which is the service's own Messenger.
            mService = new Messenger(service);
            isConn = true;
            if (nOnUpgradeApkListener != null) {
                //此方法可进行更新版本
                nOnUpgradeApkListener.checkUpdate();
            }
            // A package whose version equals the installed one has already been installed, so it
            // is removed to free space.
            delCurrentVersionApk();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            mService = null;
            isConn = false;
        }
    };

    private Messenger mMessenger = new Messenger(new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The service only ever sends progress, finish and fail to its client, so these are
            // the only cases handled.
            switch (msg.what) {
                case MSG_PROCESS:
                    //下载进度
                    Bundle data = msg.getData();
                    int percent = data.getInt("percent");
                    long bytesWritten = data.getLong("bytesWritten");
                    long contentLength = data.getLong("contentLength");
                    float downloadSpeed = data.getFloat("downloadSpeed");

                    if (nOnUpgradeApkListener != null) {
                        nOnUpgradeApkListener.onDownloadApkProgress(bytesWritten, contentLength, downloadSpeed);
                    }
                    break;
                case MSG_DOWNLOAD_FINISH:
                    //完成
                    String fileName = (String) msg.obj;
                    // The service renamed its temp file to this name inside its own files
                    // directory, which is this same getFilesDir().
                    openApkFile(new File(nActivity.getFilesDir(), fileName));
                    break;
                case MSG_DOWNLOAD_FAIL:
                    //下载失败
                    String failMsg = (String) msg.obj;
                    if (nOnUpgradeApkListener != null) {
                        nOnUpgradeApkListener.onDownLoadApkFail(failMsg);
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    });

    public interface OnUpgradeApkListener {
        //检查版本信息
        void checkUpdate();

        //显示下载失败信息
        void onDownLoadApkFail(String msg);

        //下载过程
        void onDownloadApkProgress(long bytesWritten, long contentLength, float downloadSpeed);
    }

    /**
     * Returns quietly if the file is missing. On Android 8.0 and later without install permission,
     * it shows a confirm dialog that leads to the settings screen and returns without installing,
     * so it must be called again once the permission is granted.
     */
    public void openApkFile(File file) {
        if (!file.exists()) {
            return;
        }

        //针对8.0需要先获取安装权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean hasInstallPermission = nActivity.getPackageManager().canRequestPackageInstalls();
            if (!hasInstallPermission) {
                DialogUtil.showMessageDialogWithYesNo(nActivity, "提示", "安装应用需要打开未知来源权限，请去设置中开启权限", new BindingAction() {
                    @Override
                    public void execute() {
                        startInstallPermissionSettingActivity();
                    }
                }, null).show();
                return;
            }
        }

        Uri uri;
        Intent intentGe = new Intent(Intent.ACTION_VIEW);
        intentGe.addCategory(Intent.CATEGORY_DEFAULT);
        intentGe.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // Apps targeting Android 7.0 and later cannot pass file URIs to other apps. A FileProvider
        // content URI with authority <package>.fileprovider is used instead, plus a temporary read
        // grant, so a provider with that authority has to be declared.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            String package_name = nActivity.getPackageName();
            uri = FileProvider.getUriForFile(nActivity.getApplicationContext(), package_name + ".fileprovider", file);
            intentGe.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            // Older versions use a plain file URI. The intent is rebuilt here, which drops the
            // default category added above.
            intentGe = new Intent(Intent.ACTION_VIEW);
            uri = Uri.fromFile(file);
            intentGe.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        intentGe.setDataAndType(uri, "application/vnd.android.package-archive");
        try {
            // If no activity handles the APK type, the chooser throws and a toast is shown
            // instead.
            nActivity.startActivity(Intent.createChooser(intentGe, "选择应用"));
        } catch (ActivityNotFoundException anfe) {
            LegoToast.info(nActivity, "附件不能打开，请下载相关软件").show();
        }
    }

    /**
     * 获取软件安装权限
     */
    private void startInstallPermissionSettingActivity() {
        // Opens this package's own unknown-sources page. The result returns to the Activity under
        // REQUEST_CODE_INSTALL_PERM_SETTING.
        Uri packageURI = Uri.parse("package:" + nActivity.getPackageName());
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        nActivity.startActivityForResult(intent, REQUEST_CODE_INSTALL_PERM_SETTING);
    }

    /**
     * 删除当前版本的更新包
     */
    private void delCurrentVersionApk() {
        File currentFile = new File(fileDirectory, geneFileName(getVersionCode(nActivity)));
        if (currentFile.exists()) {
            currentFile.delete();
        }
    }

    /**
     * Single naming rule shared by lookup, download and cleanup; for example, versionCode 12 gives
     * update_12.apk.
     */
    private String geneFileName(int versionCode) {
        return "update_" + versionCode + ".apk";
    }

    /**
     * Reads the versionCode of the calling app's own installed package through PackageManager.
     */
    public static int getVersionCode(Context context) {
        PackageManager pm = context.getPackageManager();
        PackageInfo pi = null;
        try {
            pi = pm.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return pi.versionCode;
    }
}
