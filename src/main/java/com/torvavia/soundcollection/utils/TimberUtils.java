/*
 * Formats a duration in seconds as clock text.
 */
package com.torvavia.soundcollection.utils;

import android.content.Context;

import java.util.Locale;

public class TimberUtils {

    /**
     * 秒数转为播放时长文字，如 65 为 "1:05"，3725 为 "1:02:05"
     */
    public static String makeShortTimeString(Context context, long secs) {
        // Example: 3600 gives 1 hour, 0 minutes and 0 seconds, which prints as "1:00:00".
        long hours = secs / 3600;
        long mins = secs % 3600 / 60;
        long seconds = secs % 60;
        if (hours == 0) {
            // Minutes are not padded when there are no hours, so 5 seconds prints "0:05".
            return String.format(Locale.getDefault(), "%d:%02d", mins, seconds);
        }
        return String.format(Locale.getDefault(), "%d:%02d:%02d", hours, mins, seconds);
    }
}
