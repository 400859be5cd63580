/*
 * Static, synchronized list of activities in the order they were added, so the last entry is the
 * newest. add ignores duplicates and remove drops one entry. The two clear methods finish each
 * listed activity that is not already finishing and drop it from the list.
 */
package com.dallalix.lego.core;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The stack of running activities, oldest first. LegoBaseApplication adds each activity when it
 * is created and removes it when it is destroyed.
 */
public class LegoActivityManager {

    private static final List<Activity> nActivities = new ArrayList<>();

    private LegoActivityManager() {
    }

    public static synchronized void add(Activity activity) {
        if (!nActivities.contains(activity)) {
            nActivities.add(activity);
        }
    }

    public static synchronized void remove(Activity activity) {
        nActivities.remove(activity);
    }

    /**
     * 结束所有Activity
     */
    public static synchronized void clear() {
        // Walks a copy, so changes to the list during the loop cannot break the iteration.
        for (Activity activity : new ArrayList<>(nActivities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        nActivities.clear();
    }

    /**
     * 结束除最后打开的Activity以外的所有Activity
     */
    public static synchronized void clearActivitiesExceptLast() {
        if (nActivities.isEmpty()) {
            return;
        }
        // For example, [A, B, C] finishes A and B and leaves [C].
        Activity last = nActivities.get(nActivities.size() - 1);
        for (Activity activity : new ArrayList<>(nActivities)) {
            if (activity != last) {
                if (!activity.isFinishing()) {
                    activity.finish();
                }
                // Removing from the list here is why the loop walks a copy.
                nActivities.remove(activity);
            }
        }
    }
}
