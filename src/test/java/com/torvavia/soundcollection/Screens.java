package com.torvavia.soundcollection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.torvavia.soundcollection.view.activity.LaunchActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * What the app's tests do on its screens as a user would: start the app, open the screens it asks
 * for, type, tap, wait for the server's answer and read the toasts.
 */
public final class Screens {

    /** How long a wait lasts at most unless a test says otherwise. */
    public static final Duration WAIT = Duration.ofSeconds(10);

    private Screens() {
    }

    /**
     * Runs the main looper, letting real time pass for the server's answers, until the condition
     * holds (10 s at most).
     */
    public static void waitUntil(String what, BooleanSupplier condition) {
        waitUntil(what, WAIT, Duration.ZERO, condition);
    }

    /**
     * Runs the main looper until the condition holds, for at most the bound: 20 ms of real time
     * pass between rounds for the server's answers, and each round moves the looper's clock on by
     * tick (zero: the clock stands and only what is due runs).
     */
    public static void waitUntil(String what, Duration bound, Duration tick, BooleanSupplier condition) {
        long deadline = System.nanoTime() + bound.toNanos();
        shadowOf(Looper.getMainLooper()).idleFor(tick);
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what + "; toasts shown: " + toasts(), System.nanoTime() < deadline);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(tick);
        }
    }

    /**
     * Waits until the app starts an activity of the type and returns its intent; others started
     * on the way are passed over.
     */
    public static Intent started(Class<? extends Activity> type) {
        Intent[] found = new Intent[1];
        waitUntil(type.getSimpleName() + " to start", () -> {
            Intent next;
            while (found[0] == null && (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) {
                    found[0] = next;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Opens a screen (set up and shown). */
    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Waits for the screen the activity asks for and opens it; it must be of the type (system
     * screens asked for meanwhile, such as the permission dialog, are passed over).
     */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent[] intent = new Intent[1];
        waitUntil(type.getSimpleName(), () -> {
            do {
                intent[0] = shadowOf(from).getNextStartedActivity();
            } while (intent[0] != null && intent[0].getComponent() == null);
            return intent[0] != null;
        });
        assertEquals(type.getName(), intent[0].getComponent().getClassName());
        return open(type, intent[0]);
    }

    /**
     * Starts the app as its user does (LaunchActivity) and waits, for at most the bound, for the
     * screen it opens next; screens opened before (and their permission requests) are passed over.
     */
    public static Intent launch(Duration bound) {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        LaunchActivity launch = open(LaunchActivity.class, null);
        Intent[] next = new Intent[1];
        waitUntil("the screen after the launch screen", bound, Duration.ZERO,
                () -> (next[0] = shadowOf(launch).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * Types the texts into the text fields under root, in layout order.
     */
    public static void type(View root, String... texts) {
        List<EditText> fields = views(root, EditText.class);
        for (int i = 0; i < texts.length; i++) {
            fields.get(i).setText(texts[i]);
        }
    }

    /**
     * Taps the view under root that shows the text.
     */
    public static void tap(View root, String text) {
        TextView view = shown(root, text);
        assertTrue(text + " is enabled", view.isEnabled());
        view.performClick();
    }

    /**
     * The visible view under root that shows the text.
     */
    public static TextView shown(View root, String text) {
        for (TextView view : views(root, TextView.class)) {
            if (text.contentEquals(view.getText())) {
                return view;
            }
        }
        assertNotNull("no view shows " + text, null);
        return null;
    }

    /**
     * Asserts that the dialog is shown at its layout's width (280 dp, as the app's dialog layouts
     * ask) and that each text on it has room for all of its lines.
     */
    public static void assertShownWhole(Dialog dialog) {
        shadowOf(Looper.getMainLooper()).idle();
        View shown = dialog.getWindow().getDecorView();
        assertEquals(Math.round(280 * shown.getResources().getDisplayMetrics().density), shown.getWidth());
        assertShownWhole(shown);
    }

    /**
     * Asserts that each visible text under root has room for all of its lines.
     */
    public static void assertShownWhole(View root) {
        for (TextView text : views(root, TextView.class)) {
            assertTrue(text.getText() + " is shown whole", text.getLayout().getHeight()
                    <= text.getHeight() - text.getTotalPaddingTop() - text.getTotalPaddingBottom());
        }
    }

    /**
     * The visible views of the type under root, in layout order.
     */
    public static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        collect(root, type, found);
        return found;
    }

    private static <T extends View> void collect(View view, Class<T> type, List<T> found) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
    }

    /**
     * The texts of the toasts shown so far in this test, oldest first (a toast without a view of
     * its own gives "").
     */
    public static List<String> toasts() {
        shadowOf(Looper.getMainLooper()).idle();
        List<String> texts = new ArrayList<>();
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            StringBuilder text = new StringBuilder();
            if (toast.getView() != null) {
                for (TextView view : views(toast.getView(), TextView.class)) {
                    text.append(view.getText());
                }
            }
            texts.add(text.toString());
        }
        return texts;
    }

    /** The text of the last toast shown in this test, null if none was. */
    public static String lastToast() {
        List<String> texts = toasts();
        return texts.isEmpty() ? null : texts.get(texts.size() - 1);
    }
}
