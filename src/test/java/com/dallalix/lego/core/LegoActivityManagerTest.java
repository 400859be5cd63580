/*
 * With LegoBaseApplication as the app, every activity created is expected to be tracked by
 * LegoActivityManager in creation order.
 */
package com.dallalix.lego.core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dallalix.lego.mvvm.LegoBaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = LegoBaseApplication.class)
public class LegoActivityManagerTest {

    @Test
    public void applicationFeedsTheActivityStackThatClearFinishes() {
        Activity first = Robolectric.buildActivity(Activity.class).setup().get();
        // This activity is destroyed before clearing. It must not be finished again, so it is
        // expected to have left the tracked stack.
        Activity destroyed = Robolectric.buildActivity(Activity.class).setup().pause().stop().destroy().get();
        Activity second = Robolectric.buildActivity(Activity.class).setup().get();
        Activity last = Robolectric.buildActivity(Activity.class).setup().get();

        // Finishes every live tracked activity except the last one created.
        LegoActivityManager.clearActivitiesExceptLast();
        assertTrue(first.isFinishing());
        assertTrue(second.isFinishing());
        assertFalse(destroyed.isFinishing());
        assertFalse(last.isFinishing());

        // Finishes the remaining one.
        LegoActivityManager.clear();
        assertTrue(last.isFinishing());
    }
}
