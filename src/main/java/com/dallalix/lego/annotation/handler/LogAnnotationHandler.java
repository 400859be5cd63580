/*
 * Maps log annotations onto LegoLog: turn logging off, turn it on with an optional default tag, or
 * choose between the two from the application's debug flag.
 */
package com.dallalix.lego.annotation.handler;

import com.dallalix.lego.annotation.LogAuto;
import com.dallalix.lego.annotation.LogOn;
import com.dallalix.lego.mvvm.LegoBaseApplication;
import com.dallalix.util.LegoLog;

public class LogAnnotationHandler {

    private LogAnnotationHandler() {
    }

    public static void handleLogOff() {
        LegoLog.logOff();
    }

    public static void handleLogOn(LogOn logOn) {
        LegoLog.logOn();
        String tag = logOn.tag();
        // A null or empty tag keeps the current default tag.
        if (tag != null && !"".equals(tag)) {
            LegoLog.setLogDefaultTag(tag);
        }
    }

    public static void handleLogAuto(LogAuto logAuto) {
        // debug构建时开启日志，否则关闭
        if (LegoBaseApplication.IS_DEBUG) {
            LegoLog.logOn();
            String tag = logAuto.tag();
            if (tag != null && !"".equals(tag)) {
                LegoLog.setLogDefaultTag(tag);
            }
        } else {
            LegoLog.logOff();
        }
    }


}
