package com.dallalix.lego.mvvm;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;

import com.dallalix.lego.annotation.LogAuto;
import com.dallalix.lego.annotation.LogOn;
import com.dallalix.lego.annotation.handler.LogAnnotationHandler;
import com.dallalix.lego.core.LegoActivityManager;
import com.dallalix.util.LegoLog;

/**
 * Base application of the framework: keeps the application instance, feeds the activity stack of
 * LegoActivityManager and applies @LogOn / @LogAuto of the application class. An application that
 * cannot extend it calls one of the static onCreate forms from its own onCreate.
 */
public class LegoBaseApplication extends Application {

    /**
     * Whether this is a debug build: the debuggable flag of the application, or the loggable
     * argument of the static onCreate forms.
     */
    public static boolean IS_DEBUG = false;

    private static Application nApplication;

    @Override
    public void onCreate() {
        super.onCreate();
        IS_DEBUG = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        setApplication(this);
        LogOn logOn = getClass().getAnnotation(LogOn.class);
        LogAuto logAuto = getClass().getAnnotation(LogAuto.class);
        if (logOn != null) {
            LogAnnotationHandler.handleLogOn(logOn);
        } else if (logAuto != null) {
            LogAnnotationHandler.handleLogAuto(logAuto);
        }
    }

    /**
     * 非继承方式使用框架时，在Application#onCreate中调用
     *
     * @param loggable 是否为debug构建（开启日志）
     */
    public static void onCreate(Application application, boolean loggable) {
        IS_DEBUG = loggable;
        setApplication(application);
        if (loggable) {
            LegoLog.logOn();
        } else {
            LegoLog.logOff();
        }
    }

    /**
     * @param rClass the application's R class; its package's BuildConfig.DEBUG, when present,
     *               decides IS_DEBUG instead of loggable
     */
    public static void onCreate(Application application, boolean loggable, Class rClass) {
        onCreate(application, loggable);
        if (rClass != null && rClass.getPackage() != null) {
            try {
                Class<?> buildConfig = Class.forName(rClass.getPackage().getName() + ".BuildConfig");
                IS_DEBUG = buildConfig.getField("DEBUG").getBoolean(null);
            } catch (ReflectiveOperationException e) {
                // no BuildConfig in this build: loggable stands
            }
        }
    }

    public static Application getApplication() {
        return nApplication;
    }

    private static synchronized void setApplication(Application application) {
        if (nApplication == application) {
            return;
        }
        nApplication = application;
        application.registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                LegoActivityManager.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                LegoActivityManager.remove(activity);
            }
        });
    }
}
