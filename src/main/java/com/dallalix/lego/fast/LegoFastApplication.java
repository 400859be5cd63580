/*
 * Application base that, after the parent setup, initialises AppUtil and configures logging. The
 * static onCreate overloads give the same AppUtil setup to applications that only call them,
 * forwarding loggable and an optional R class to the parent.
 */
package com.dallalix.lego.fast;

import android.app.Application;

import com.dallalix.lego.core.LegoActivityManager;
import com.dallalix.lego.mvvm.LegoBaseApplication;
import com.dallalix.util.AppUtil;
import com.dallalix.util.log.CrashCallback;
import com.dallalix.util.log.LogBuilder;
import com.dallalix.util.log.LogPriority;

public abstract class LegoFastApplication extends LegoBaseApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        // Resolves to the private static overload, because this is an Application, so AppUtil is
        // initialised before logConfig runs.
        onCreate(this);
        logConfig();
    }
    
    private static void onCreate(final Application application) {
        AppUtil.init(application);
    }
    
    public static void onCreate(final Application application, boolean loggable) {
        LegoBaseApplication.onCreate(application, loggable);
        onCreate(application);
    }
    
    public static void onCreate(final Application application,
                                final boolean loggable,
                                final Class rClass) {
        LegoBaseApplication.onCreate(application, loggable, rClass);
        onCreate(application);
    }
    
    /**
     * 配置Log
     */
    protected void logConfig() {
        // Records Java crashes and only Error-level logs; on a crash the callback clears
        // LegoActivityManager. Subclasses may override this method to change the setup.
        LogBuilder.builder()
                  .recordJavaCrash(true)
                  .defaultCrashCallback(new CrashCallback() {
                      @Override
                      public void callback(Thread t, Throwable e) {
                          LegoActivityManager.clear();
                      }
                  })
                  .recordLog(true)
                  // 只记录Error等级的日志
                  .logPriority(LogPriority.Error)
                  .build(this);
    }
}
