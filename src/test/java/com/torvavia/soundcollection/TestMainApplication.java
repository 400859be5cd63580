package com.torvavia.soundcollection;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;


import com.dallalix.lego.fast.data.http.HttpRetrofitFactory;
import com.dallalix.util.PreferencesHandler;
import com.dallalix.util.ThreadPool;
import com.torvavia.soundcollection.helper.SPHelper;
import com.torvavia.soundcollection.model.bean.UserInfo;
import com.torvavia.soundcollection.player.MusicPlayerService;
import com.torvavia.soundcollection.server.Model;
import com.torvavia.soundcollection.server.SoundServer;
import com.torvavia.soundcollection.server.Store;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowInstrumentation;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Scheduler;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/**
 * Robolectric runs this in place of MainApplication (its name is "Test" + the manifest's class).
 * It starts the server stand-in before the app, so the base URL setting (and WeChat sign-in's)
 * points at it before any app code builds its HTTP factory: one server per sandbox, shared by all tests. It also hands
 * the music player's binder to Robolectric's service binding.
 */
public class TestMainApplication extends MainApplication {
    private static SoundServer server;
    private static int port;
    /** Rx's io work, counted from the moment it is handed on until it has run. */
    private static final AtomicInteger ioTasks = new AtomicInteger();
    private static final Scheduler ioScheduler = Schedulers.from(new Executor() {
        private final ExecutorService threads = Executors.newCachedThreadPool(work -> {
            Thread thread = new Thread(work, "test-io");
            thread.setDaemon(true);
            return thread;
        });

        @Override
        public void execute(Runnable work) {
            ioTasks.incrementAndGet();
            threads.execute(() -> {
                try {
                    work.run();
                } finally {
                    ioTasks.decrementAndGet();
                }
            });
        }
    });
    /** Screens created in this test and not yet destroyed. */
    private final List<Activity> openScreens = new ArrayList<>();

    /** The running server; started again on its old port after {@link #stopServer()}. */
    public static synchronized SoundServer server() {
        if (server == null) {
            try {
                server = SoundServer.start(port);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            port = Integer.parseInt(server.baseUrl().replaceAll(".*:(\\d+)/$", "$1"));
        }
        // the settings are the JVM's: point them back at this sandbox's server, which another
        // sandbox's (a test in another graphics mode) may have taken them to
        System.setProperty("soundcollection.baseUrl", server.baseUrl());
        System.setProperty("soundcollection.weixinUrl", server.baseUrl());
        return server;
    }

    /** Stops the server, as when it can't be reached; the next {@link #server()} starts it again. */
    public static synchronized void stopServer() {
        server.stop();
        server = null;
    }

    /**
     * Creates a user on the server (a VIP for the days given, none if 0), signs it in and makes it
     * the app's user, as a login would.
     */
    public static UserInfo signIn(String phone, int vipDays) {
        Store store = server().store();
        synchronized (store) {
            Model.User user = store.createUser(phone, "pw123456");
            user.vipUntil = vipDays > 0 ? System.currentTimeMillis() + vipDays * 86_400_000L : 0;
            UserInfo info = SoundServer.GSON.fromJson(store.signIn(user), UserInfo.class);
            getInstance().setUserInfo(info);
            return info;
        }
    }

    @Override
    public void onCreate() {
        server();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> ioScheduler);
        // What the device grants at install: BLUETOOTH is a normal permission, and an app that
        // targets API 30 gets BLUETOOTH_CONNECT with it (MainActivity reads the connected headset).
        Shadows.shadowOf(this).grantPermissions(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_CONNECT);
        if (getInstance() != null) {
            startFresh();
        }
        super.onCreate();
        // Robolectric binds services to a null binder: hand it the player's, as the system would.
        Intent player = new Intent(this, MusicPlayerService.class);
        Shadows.shadowOf(this).setComponentNameAndServiceForBindService(new ComponentName(this, MusicPlayerService.class),
                Robolectric.buildService(MusicPlayerService.class, player).create().get().onBind(player));
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity activity, Bundle state) { openScreens.add(activity); }
            @Override public void onActivityDestroyed(Activity activity) { openScreens.remove(activity); }
            @Override public void onActivityStarted(Activity activity) { }
            @Override public void onActivityResumed(Activity activity) { }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
        });
    }

    /**
     * SPHelper keeps the preferences of the run's first application, which outlive that test:
     * empty them before MainApplication reads the saved user, so each test starts as a fresh
     * install does.
     */
    private static void startFresh() {
        try {
            Field handle = SPHelper.class.getDeclaredField("spHandle");
            handle.setAccessible(true);
            Field preferences = PreferencesHandler.class.getDeclaredField("preferences");
            preferences.setAccessible(true);
            ((SharedPreferences) preferences.get(handle.get(null))).edit().clear().commit();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Lets the requests the test's screens still have on the way be answered while its user is
     * signed in: their answers are dropped with the test's main looper, instead of reaching the
     * next test signed in as nobody (at most five seconds). Rx's io work and the app's ThreadPool
     * are waited for too, as a chain of requests sends its next one from there.
     */
    private static void awaitRequests() {
        ThreadPoolExecutor pool;
        try {
            Field executor = ThreadPool.class.getDeclaredField("executor");
            executor.setAccessible(true);
            pool = (ThreadPoolExecutor) executor.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Counted in steps: Robolectric's clock, which System.nanoTime() reads here, stands still.
        for (int step = 0; step < 500 && (ioTasks.get() > 0 || pool.getActiveCount() > 0 || HttpRetrofitFactory.mOkHttpClient != null
                && HttpRetrofitFactory.mOkHttpClient.dispatcher().runningCallsCount() > 0); step++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /**
     * Robolectric ends a test without destroying its screens, whose @OnMessage handlers would then
     * hear the next tests' messages: the screens still open are destroyed here, at each test's end.
     */
    @Override
    public void onTerminate() {
        for (Activity screen : new ArrayList<>(openScreens)) {
            ShadowInstrumentation.getInstrumentation().callActivityOnDestroy(screen);
        }
        awaitRequests();
        super.onTerminate();
    }
}
