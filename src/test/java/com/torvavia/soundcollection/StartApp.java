/*
 * Drives the app from its launcher activity as a user would and reports where it ends up. When
 * both properties are set, the account is first made in the server's store. A polling loop then
 * opens each activity the app starts, logs in once if the login screen is showing, and stops after
 * 3 s with nothing new or 30 s in all. The activity held in shown links the loop, the login step
 * and the final capture. open builds each screen from its intent, and collectTexts walks the last
 * screen's views and the toasts' views.
 */
package com.torvavia.soundcollection;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentPagerAdapter;

import com.torvavia.soundcollection.databinding.ActivityLoginBinding;
import com.torvavia.soundcollection.server.Store;
import com.torvavia.soundcollection.view.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The start, not a test: surefire runs it only when asked by name (its name matches none of the
 * test patterns), see README "Start". TestMainApplication starts the server stand-in; this boots
 * the app from its manifest's launcher activity, follows the screens it opens, saves a PNG of the
 * screen shown at the end as target/start.png and prints the texts on it. With -Dstart.phone and
 * -Dstart.password it logs in through the login screen on the way (the account is made on the
 * server first, which starts empty).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        String phone = System.getProperty("start.phone");
        String password = System.getProperty("start.password");
        MainApplication app = MainApplication.getInstance();
        System.out.println("[start] server stand-in at " + TestMainApplication.server().baseUrl());
        if (phone != null && password != null) {
            Store store = TestMainApplication.server().store();
            // Holding the store's lock makes the lookup and the creation one step; an account that
            // already exists is left as it is, so repeated runs keep its old password.
            synchronized (store) {
                if (store.userByPhone(phone) == null) {
                    store.createUser(phone, password);
                    System.out.println("[start] account " + phone + " made on the server");
                }
            }
        }

        // The manifest's launcher intent names its activity, so getComponent() is used without a
        // check here and in open().
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        System.out.println("[start] launcher: " + launch.getComponent().getClassName());
        Activity shown = open(launch);
        boolean loggedIn = false;
        // Two limits end the loop: the 30 s deadline overall, and 3 s of quiet, which restarts
        // whenever a screen opens or the login is sent.
        long deadline = System.nanoTime() + Duration.ofSeconds(30).toNanos();
        long quietSince = System.nanoTime();
        while (System.nanoTime() < deadline && System.nanoTime() - quietSince < Duration.ofSeconds(3).toNanos()) {
            Thread.sleep(50);
            // Real sleep lets the server's answers arrive, and moving the looper's clock on by the
            // same 50 ms makes delayed posts come due; neither alone would bring up the screens
            // that follow.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Intent next = shadowOf(app).getNextStartedActivity();
            // An intent with no component is an implicit request that nothing in the sandbox
            // resolves; it is only printed, and the current screen stays shown.
            if (next != null && next.getComponent() == null) {
                System.out.println("[start] asks for " + next + " (no app here answers it)");
            } else if (next != null) {
                // The screen before is not destroyed; it just stops being the one captured.
                shown = open(next);
                quietSince = System.nanoTime();
            } else if (shown instanceof LoginActivity && phone != null && password != null && !loggedIn) {
                logIn((LoginActivity) shown, phone, password);
                loggedIn = true;
                quietSince = System.nanoTime();
            }
        }

        View screen = shown.getWindow().getDecorView();
        // The bitmap takes the decor view's size in pixels as laid out under the @Config
        // qualifiers.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is resolved against the working directory, and its folder must already exist or
        // FileOutputStream throws.
        File png = new File("target/start.png").getAbsoluteFile();
        try (OutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[start] screen shown: " + shown.getClass().getSimpleName()
                + " (" + screen.getWidth() + "x" + screen.getHeight() + " px), saved as " + png);
        System.out.println("[start] on it:");
        List<String> texts = new ArrayList<>();
        collectTexts(screen, texts);
        for (String text : texts) {
            System.out.println("    " + text);
        }
        for (Toast toast : shadowOf(app).getShownToasts()) {
            List<String> toastTexts = new ArrayList<>();
            collectTexts(toast.getView(), toastTexts);
            System.out.println("[start] toast shown: " + String.join(" ", toastTexts));
        }
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        // asSubclass throws ClassCastException if the named class is not an Activity; setup() then
        // runs it through create, start, resume and visible.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("[start] opens " + type.getSimpleName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Types the phone and password into the account page, ticks the privacy consent and taps
     * "Log in", as a user would.
     */
    private static void logIn(LoginActivity login, String phone, String password) {
        ActivityLoginBinding binding = login.getViewDataBinding();
        // This relies on page 0 of the pager holding the phone and password fields as its first
        // two visible EditTexts, in that order.
        Screens.type(((FragmentPagerAdapter) binding.viewPager.getAdapter()).getItem(0).getView(), phone, password);
        // The first visible CheckBox under the root is taken to be the privacy consent.
        CheckBox consent = Screens.views(binding.getRoot(), CheckBox.class).get(0);
        // performClick toggles the box, so clicking one that is already ticked would untick it.
        if (!consent.isChecked()) {
            consent.performClick();
        }
        System.out.println("[start] logs in as " + phone);
        // The answer to the login arrives later; the polling loop picks up whatever screen it
        // starts.
        binding.loginBtn.performClick();
    }

    private static void collectTexts(View view, List<String> texts) {
        // Attached views with no on-screen rectangle, such as clipped or off-page ones, are
        // skipped; views not attached to a window, like a toast's, are judged by visibility alone.
        if (view.getVisibility() != View.VISIBLE || (view.isAttachedToWindow() && !view.getGlobalVisibleRect(new Rect()))) {
            return;
        }
        // This branch also covers Buttons, EditTexts and CheckBoxes, which are TextViews too.
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            String text = textView.getText().toString().trim();
            // An empty field is shown by its hint in brackets; for example, an empty field with
            // the hint "Phone" prints "[Phone]".
            if (text.isEmpty() && textView.getHint() != null) {
                text = "[" + textView.getHint() + "]";
            }
            if (!text.isEmpty()) {
                // Line breaks are flattened so that each text prints on one output line.
                texts.add(text.replace('\n', ' '));
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
