/*
 * Robolectric tests for LiveEvent delivery. They check which observers receive a value set before
 * they subscribed, and that every posted value arrives. They also check how owner-bound observers
 * behave across stop, restart and destroy.
 */
package com.dallalix.lego.message.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LiveEventTest {

    @Test
    public void stickyObserversGetTheEarlierEventAndEveryPostedValueArrives() {
        LiveEvent<String> event = new LiveEvent<>();
        // Set before any observer exists, so only the sticky observer is expected to receive it.
        event.setValue("before");
        List<String> plain = new ArrayList<>();
        List<String> sticky = new ArrayList<>();
        event.observeForever(plain::add);
        event.observeStickyForever(sticky::add);

        event.postValue("a");
        event.postValue("b");
        // Both values are posted before the main looper runs, and each observer must still get
        // both, in order.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("a", "b"), plain);
        assertEquals(List.of("before", "a", "b"), sticky);
    }

    @Test
    public void ownerBoundObserversHearOnlyWhileStartedAndGetTheLastMissedEventIfAllowed() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity owner = controller.get();
        LiveEvent<String> event = new LiveEvent<>();
        List<String> withLast = new ArrayList<>();
        List<String> withoutLast = new ArrayList<>();
        event.observe(owner, withLast::add);
        // On restart, withLast receives only the latest missed value, "stopped 2", while the
        // observer added with the two false arguments receives nothing.
        event.observe(owner, withoutLast::add, false, false);

        event.setValue("started");
        controller.pause().stop();
        event.setValue("stopped 1");
        event.setValue("stopped 2");
        controller.start();

        assertEquals(List.of("started", "stopped 2"), withLast);
        assertEquals(List.of("started"), withoutLast);
        controller.pause().stop().destroy();
        // Destroying the owner must remove both owner-bound observers.
        assertFalse(event.hasObservers());
    }
}
