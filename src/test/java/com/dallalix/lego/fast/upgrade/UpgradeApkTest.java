/*
 * UpgradeApkHelper is registered as a lifecycle observer on an activity. Its listener starts a
 * download, which is served by a bound UpgradeApkService from a local server. Progress and
 * failures are recorded as text in events. Once the file is saved, an installer chooser is
 * expected to start. The other two tests call openApkFile on a file already on disk, to check the
 * no-permission dialog and the no-installer toast.
 */
package com.dallalix.lego.fast.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.dallalix.lego.fast.LegoFastApplication;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class UpgradeApkTest {

    /**
     * 3000 zero bytes. Only the size matters, and it shows up as the "3000/3000" progress event.
     */
    private static final byte[] APK = new byte[3000];

    private final Application app = RuntimeEnvironment.getApplication();
    private AppCompatActivity activity;
    private HttpServer server;
    private final List<String> events = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        // FileProvider keeps the files root of the first test's data folder; each test has its own.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        // sCache is a private static field, so it must be made accessible before the map is
        // fetched and emptied.
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        LegoFastApplication.onCreate(app, true);
        // Registers block counts for external storage so space queries on it return non-zero
        // values.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 100000, 100000);
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/app.apk", ex -> {
            ex.sendResponseHeaders(200, APK.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(APK);
            }
        });
        server.start();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /**
     * The one-element array lets the anonymous listener reach the helper while it is still being
     * constructed. checkUpdate downloads as version 2, and the test expects update_2.apk.
     */
    private UpgradeApkHelper helper(String url) {
        UpgradeApkHelper[] helper = new UpgradeApkHelper[1];
        helper[0] = new UpgradeApkHelper(activity, new UpgradeApkHelper.OnUpgradeApkListener() {
            @Override
            public void checkUpdate() {
                helper[0].startDownLoad(url, 2);
            }

            @Override
            public void onDownLoadApkFail(String msg) {
                events.add(msg);
            }

            @Override
            public void onDownloadApkProgress(long bytesWritten, long contentLength, float downloadSpeed) {
                // Records progress such as "3000/3000".
                events.add(bytesWritten + "/" + contentLength);
            }
        });
        return helper[0];
    }

    @Test
    public void downloadsTheApkAndAsksToInstallIt() throws Exception {
        // Registers the service's binder so that binding to UpgradeApkService from the app
        // connects to this instance.
        UpgradeApkService service = Robolectric.buildService(UpgradeApkService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, UpgradeApkService.class), service.onBind(null));
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);

        // The activity is already resumed, so adding the observer replays lifecycle events to it.
        // No other call starts the download, so it is triggered from those events.
        activity.getLifecycle().addObserver(helper("http://127.0.0.1:" + server.getAddress().getPort() + "/app.apk"));
        Intent chooser = null;
        long end = System.currentTimeMillis() + 5000;
        // Polls for up to 5 seconds for the chooser, idling the main looper on each pass.
        while (chooser == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            chooser = shadowOf(activity).getNextStartedActivity();
            Thread.sleep(10);
        }

        assertTrue(events.contains("3000/3000"));
        assertTrue(new File(activity.getFilesDir(), "update_2.apk").exists());
        // The chooser wraps the real install intent in EXTRA_INTENT.
        Intent install = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.torvavia.soundcollection.fileprovider", install.getData().getAuthority());
    }

    @Test
    public void withoutInstallPermissionOffersItsSettings() throws Exception {
        // The file is written directly, so no download or service is needed. helper(null) is never
        // observed, so its URL is never used.
        File apk = new File(activity.getFilesDir(), "update_3.apk");
        Files.write(apk.toPath(), APK);
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(false);

        helper(null).openApkFile(apk);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The positive button is expected to open the unknown-sources settings for this package,
        // started for a result.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent settings = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
    }

    @Test
    public void withoutAnInstallerAToastSaysSo() throws Exception {
        File apk = new File(activity.getFilesDir(), "update_4.apk");
        Files.write(apk.toPath(), APK);
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        // Makes starting an activity fail when nothing resolves the intent. The install intent
        // therefore has no handler, and a single toast is expected.
        shadowOf(app).checkActivities(true);

        helper(null).openApkFile(apk);
        assertEquals(1, ShadowToast.shownToastCount());
    }
}
