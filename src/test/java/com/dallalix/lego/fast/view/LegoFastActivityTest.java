/*
 * Robolectric tests for LegoFastActivity, built around a small form screen. A view model exposes a
 * validated send command, and the activity adds one rule and one field that observes its
 * lifecycle. Each test drives the activity and checks its dialogs, toasts, keyboard, permission
 * handling or observer calls. setUp sets up the library with the test application, then builds a
 * fresh FormActivity and resumes it. It then drains the main looper, so work posted during startup
 * has run before any assertion.
 */
package com.dallalix.lego.fast.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.dallalix.lego.fast.LegoFastApplication;
import com.dallalix.lego.fast.R;
import com.dallalix.lego.fast.annotation.LifeCycle;
import com.dallalix.lego.fast.annotation.PreValidation;
import com.dallalix.lego.fast.validation.LegoValidation;
import com.dallalix.lego.fast.widget.dialog.DefaultDialogFragment;
import com.dallalix.lego.fast.widget.dialog.LoadingDialog;
import com.dallalix.lego.mvvm.command.BindingCommand;
import com.dallalix.lego.permission.LegoPermissions;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LegoFastActivityTest {

    /**
     * View model whose send command is marked for pre-validation. sent records each run of the
     * command body, so an empty list means validation stopped the command.
     */
    public static class FormViewModel extends LegoFastViewModel {
        final List<String> sent = new ArrayList<>();
        @PreValidation
        public final BindingCommand send = BindingCommand.build(() -> sent.add("sent"));
    }

    /**
     * Records the name of every lifecycle event it receives, in order, so a test can compare the
     * sequence the activity delivered.
     */
    public static class Tracker implements LifecycleObserver {
        final List<String> events = new ArrayList<>();

        @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
        void onEvent(androidx.lifecycle.LifecycleOwner owner, Lifecycle.Event event) {
            events.add(event.name());
        }
    }

    public static class FormActivity extends LegoFastActivity<ViewDataBinding, FormViewModel> {
        @LifeCycle
        final Tracker tracker = new Tracker();
        EditText name;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            LinearLayout root = new LinearLayout(this);
            name = new EditText(this);
            // The field reuses the library id tv_msg, so the rule added in initValidation, which
            // is keyed by this id, finds it.
            name.setId(R.id.tv_msg);
            // LinearLayout is horizontal by default, so the field takes 400 by 100 px at the left
            // and the plain TextView 400 by 400 px beside it. This leaves a large area outside the
            // field to tap.
            root.addView(name, 400, 100);
            root.addView(new TextView(this), 400, 400);
            setContentView(root);
        }

        @Override
        public void initValidation(LegoValidation legoValidation) {
            // The pattern ".+" needs at least one character, so the empty field fails with this
            // message and "Ann" passes.
            legoValidation.add(R.id.tv_msg, ".+", "Name is required");
        }
    }

    private FormActivity activity;

    @Before
    public void setUp() {
        // Runs before the activity is built, so the library is already set up with the test
        // application when the activity starts.
        LegoFastApplication.onCreate(RuntimeEnvironment.getApplication(), true);
        activity = Robolectric.buildActivity(FormActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void viewModelDrivesLoadingAndToasts() {
        // The call goes through the view model, and the idle lets the activity handle it on the
        // main thread before the dialog is inspected.
        activity.getViewModel().showLoading("Fetching");
        shadowOf(Looper.getMainLooper()).idle();
        LoadingDialog loading = activity.nNoticeManager.getWaitingDialog();
        assertTrue(loading.getDialog().isShowing());
        assertEquals("Fetching", ((TextView) loading.getView().findViewById(R.id.tv_msg)).getText().toString());

        activity.getViewModel().hideLoading();
        shadowOf(Looper.getMainLooper()).idle();
        // Right after hideLoading and an idle, the dialog is still expected to show. It only
        // closes once the looper clock moves one second, so the hide is delayed rather than
        // immediate.
        assertTrue(loading.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(loading.isShowing());

        activity.getViewModel().showToast("Saved");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tapOutsideTheFieldHidesTheKeyboard() {
        InputMethodManager imm = activity.getSystemService(InputMethodManager.class);
        activity.name.requestFocus();
        // Sets what getCurrentFocus returns, so the activity's touch handling sees the field as
        // focused.
        shadowOf(activity).setCurrentFocus(activity.name);
        imm.showSoftInput(activity.name, 0);
        assertTrue(shadowOf(imm).isSoftInputVisible());

        // A tap at (200, 300) lies 200 px below the 100 px tall field, so it counts as a touch
        // outside the focused EditText.
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 200, 300, 0));
        assertFalse(shadowOf(imm).isSoftInputVisible());
    }

    @Test
    public void preValidationStopsTheCommandUntilTheFormIsValid() {
        FormViewModel viewModel = activity.getViewModel();
        // The field is still empty, so the pre-validation check fails and the command body never
        // runs.
        viewModel.send.execute();
        assertEquals(List.of(), viewModel.sent);
        assertEquals("Name is required", ShadowToast.getTextOfLatestToast());

        activity.name.setText("Ann");
        viewModel.send.execute();
        assertEquals(List.of("sent"), viewModel.sent);
    }

    @Test
    public void permanentlyDeniedPermissionOpensTheSettingsPage() {
        // Called directly with the camera permission. The test expects a DefaultDialogFragment
        // under the tag onShowRationale on the platform fragment manager.
        activity.onPermissionDenied(new String[]{Manifest.permission.CAMERA});
        shadowOf(Looper.getMainLooper()).idle();
        DefaultDialogFragment dialog = (DefaultDialogFragment) activity.getFragmentManager().findFragmentByTag("onShowRationale");
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Pressing the positive button should start the app details settings screen for a result,
        // with the library's settings request code so the returning result can be matched.
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());
        assertEquals(LegoPermissions.SETTINGS_REQ_CODE, settings.requestCode);
    }

    @Test
    public void rationaleDialogIsClosedWhenTheScreenIsRecreated() {
        // A separate controller is built so the test can recreate the activity; the activity from
        // setUp is left alone.
        ActivityController<FormActivity> controller = Robolectric.buildActivity(FormActivity.class).setup();
        controller.get().onShowRationale(new String[]{Manifest.permission.CAMERA});
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // After recreation, the dialog shown by the first instance must be closed. The new
        // instance's fragment manager must hold no fragment under that tag, so the rationale is
        // not restored.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(controller.get().getFragmentManager().findFragmentByTag("onShowRationale"));
    }

    @Test
    public void lifeCycleFieldObservesTheActivity() {
        // Only create, start and resume are expected, in that order, since setUp leaves the
        // activity resumed.
        assertEquals(List.of("ON_CREATE", "ON_START", "ON_RESUME"), activity.tracker.events);
    }
}
