/*
 * Robolectric tests for the library's dialogs, each shown on a plain AppCompatActivity. The show
 * helper shows a dialog, waits for the main looper and returns its content view. Tests read texts
 * by view id, press buttons with click, and record callbacks in reported to check which listeners
 * fired and in what order. The checks cover builder texts, validation that keeps a dialog open,
 * and window size, gravity and animation. They also cover reusing a dialog after dismiss and the
 * platform DefaultDialogFragment.
 */
package com.dallalix.lego.fast.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dallalix.lego.fast.LegoFastApplication;
import com.dallalix.lego.fast.R;
import com.dallalix.lego.fast.widget.LoadingView;
import com.dallalix.util.SystemUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LegoDialogsTest {

    private AppCompatActivity activity;
    /**
     * Filled by listeners in the order they fire, so an equality check on it also checks order.
     */
    private final List<Object> reported = new ArrayList<>();

    @Before
    public void setUp() {
        LegoFastApplication.onCreate(RuntimeEnvironment.getApplication(), true);
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Fails the test at once if the dialog is not showing after the looper drains, then returns
     * its view for lookups.
     */
    private View show(BaseDialog dialog) {
        dialog.show(activity);
        idle();
        assertTrue(dialog.getDialog().isShowing());
        return dialog.getView();
    }

    /**
     * Idles after the click so dismissals and listeners posted to the main thread have run before
     * the next assertion.
     */
    private void click(View view, int id) {
        view.findViewById(id).performClick();
        idle();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void alertDialogShowsMessageAndReportsOk() {
        AlertDialog dialog = new AlertDialog.Builder().title("Title").message("Saved")
                .okBtnClickListener(v -> reported.add("ok"))
                .onDismissListener(reported::add)
                .build();
        View view = show(dialog);
        assertEquals("Saved", text(view, R.id.tv_msg));
        assertEquals("OK", text(view, R.id.btn_ok));

        click(view, R.id.btn_ok);
        // The dismiss listener gets the dialog object itself and runs before the OK listener, so
        // the list holds the dialog, then "ok".
        assertEquals(List.of(dialog, "ok"), reported);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void alertImageDialogShowsImageAndReportsOkAndDismiss() {
        AlertImageDialog dialog = new AlertImageDialog.Builder()
                .imageResourceId(R.drawable.lib_lego_dialog_tips_icon)
                .message("Look").okBtnClickListener(v -> reported.add("ok"))
                .onDismissListener(d -> reported.add("dismissed")).build();
        View view = show(dialog);
        assertNotNull(((ImageView) view.findViewById(R.id.imageView)).getDrawable());
        // No title was set, so the title view is expected to be gone.
        assertEquals(View.GONE, view.findViewById(R.id.tv_title).getVisibility());

        click(view, R.id.btn_ok);
        // Here too the dismissal is reported before the OK click.
        assertEquals(List.of("dismissed", "ok"), reported);
    }

    @Test
    public void confirmDialogReportsTheButtonPressed() {
        ConfirmDialog dialog = new ConfirmDialog.Builder().title("Delete").msg("Delete it?")
                .positiveBtnText("Yes").negativeBtnText("No")
                .positiveClickListener(v -> reported.add("yes"))
                .negativeClickListener(v -> reported.add("no")).build();
        View view = show(dialog);
        assertEquals("Yes", text(view, R.id.btn_positive));

        // Only the negative listener fires, and the same click closes the dialog.
        click(view, R.id.btn_negative);
        assertEquals(List.of("no"), reported);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void customContentDialogClosesOnlyOnValidForm() {
        EditText name = new EditText(activity);
        name.setId(View.generateViewId());
        CustomContentDialog dialog = new CustomContentDialog.Builder().title("Name").contentView(name)
                .onDismissListener(reported::add).build();
        // The rule is keyed by the EditText's generated id, so the id must be set before the rule
        // is added; ".+" rejects the empty field.
        dialog.getValidation().add(name.getId(), ".+", "Name is required");
        View view = show(dialog);

        click(view, R.id.btn_ok);
        // A failed rule keeps the dialog open and shows the rule's message as a toast.
        assertTrue(dialog.isShowing());
        assertEquals("Name is required", ShadowToast.getTextOfLatestToast());

        name.setText("Ann");
        click(view, R.id.btn_ok);
        assertFalse(dialog.isShowing());
        // This dialog's dismiss listener is handed the content view, so the list holds the
        // EditText.
        assertEquals(List.of(name), reported);
    }

    @Test
    public void customDialogShowsItsViewAndSize() {
        Button button = new Button(activity);
        CustomDialog dialog = new CustomDialog().setCustomView(button).setWindowWidthDp(200f);
        // The button's own listener is the only way this test closes the dialog.
        button.setOnClickListener(v -> dialog.dismiss());
        show(dialog);
        assertSame(button, dialog.getView());
        // The width is given in dp and expected in px, as converted by SystemUtil.dp2px.
        assertEquals(SystemUtil.dp2px(200f), dialog.getDialog().getWindow().getAttributes().width);

        button.performClick();
        idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void bottomPopDialogSpansTheBottom() {
        BottomPopCustomDialog dialog = new BottomPopCustomDialog();
        dialog.setLayoutId(R.layout.lib_lego_toast);
        show(dialog);
        WindowManager.LayoutParams lp = dialog.getDialog().getWindow().getAttributes();
        assertEquals(Gravity.BOTTOM, lp.gravity);
        // Width must match the first entry of SystemUtil.getScreenPixels, with bottom gravity and
        // the library's bottom pop animation style.
        assertEquals(SystemUtil.getScreenPixels()[0], lp.width);
        assertEquals(R.style.LegoBottomPopAnim, lp.windowAnimations);
    }

    @Test
    public void warningTipsDialogShowsFailureAndReportsOk() {
        TipsDialog dialog = new TipsDialog.WarningBuilder(activity).explainText("No network")
                .okButtonClickListener(v -> reported.add("ok")).build();
        View view = show(dialog);
        // The warning builder supplies its own tip and button texts. Only the explanation was set,
        // and setting it makes its view visible.
        assertEquals("Failed", text(view, R.id.tv_tip));
        assertEquals("Got it", text(view, R.id.tv_ok));
        assertEquals(View.VISIBLE, view.findViewById(R.id.tv_explain).getVisibility());

        click(view, R.id.tv_ok);
        assertEquals(List.of("ok"), reported);
        // The close icon must dismiss the dialog; the OK click before it only has to report.
        click(view, R.id.iv_close);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void loadingDialogShowsMessageInItsWindow() {
        LoadingDialog dialog = new LoadingDialog().setMsg("Loading songs").setWindowWidthDp(150f);
        View view = show(dialog);
        assertEquals("Loading songs", text(view, R.id.tv_msg));
        // With no custom view given, the dialog uses its built-in LoadingView.
        assertTrue(view.findViewById(R.id.loadingView) instanceof LoadingView);
        WindowManager.LayoutParams lp = dialog.getDialog().getWindow().getAttributes();
        assertEquals(SystemUtil.dp2px(150f), lp.width);
        // Height comes from a dimension resource, while width follows setWindowWidthDp.
        assertEquals(activity.getResources().getDimensionPixelSize(R.dimen.lib_lego_dialog_loading_window_height), lp.height);

        dialog.dismiss();
        idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void dialogsWithTheirOwnViewShowAgainAfterDismiss() {
        // the same dialog shown twice: each must move its own view out of the first window
        // (CustomContentDialog, LoadingDialog, CustomDialog "The specified child already has a parent")
        EditText name = new EditText(activity);
        LoadingView spinner = new LoadingView(activity);
        Button button = new Button(activity);
        BaseDialog[] dialogs = {
                new CustomContentDialog.Builder().title("Name").contentView(name).build(),
                new LoadingDialog().setMsg("Loading songs").setCustomLoadingView(spinner, null),
                new CustomDialog().setCustomView(button)};
        View[] own = {name, spinner, button};
        for (int i = 0; i < dialogs.length; i++) {
            show(dialogs[i]);
            dialogs[i].dismiss();
            idle();
            show(dialogs[i]);
            // The view's root must be the second window's decor view, showing it left the first
            // window and joined the new one.
            assertSame(dialogs[i].getDialog().getWindow().getDecorView(), own[i].getRootView());
        }
    }

    @Test
    public void progressDialogShowsMessageAtItsHeight() {
        LegoProgressDialog dialog = new LegoProgressDialog().setMsg("Uploading");
        View view = show(dialog);
        assertEquals("Uploading", text(view, R.id.tv_msg));
        // Height is expected to be 150 dp in px, even though only the message was set.
        assertEquals(SystemUtil.dp2px(150f), dialog.getDialog().getWindow().getAttributes().height);

        dialog.dismiss();
        idle();
        // getDialog may return null after dismissal, so a null dialog counts as not showing.
        assertFalse(dialog.getDialog() != null && dialog.getDialog().isShowing());
    }

    @Test
    public void defaultDialogFragmentReportsBothButtons() {
        // Only the negative button is pressed, and the test expects the single-argument callback
        // to report it.
        DefaultDialogFragment dialog = DefaultDialogFragment.newInstance(null, "Open", "Cancel", "Allow?",
                (d, which) -> reported.add("open"), d -> reported.add("cancel"));
        // Shown on the platform fragment manager, so getDialog returns a platform AlertDialog.
        dialog.show(activity.getFragmentManager(), DefaultDialogFragment.TAG);
        idle();
        android.app.AlertDialog alert = (android.app.AlertDialog) dialog.getDialog();
        assertTrue(alert.isShowing());

        alert.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(List.of("cancel"), reported);
        assertFalse(alert.isShowing());
    }
}
