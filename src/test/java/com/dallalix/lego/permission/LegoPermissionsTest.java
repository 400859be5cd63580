/*
 * Checks how screens built on LegoBaseActivity handle runtime permissions through LegoPermissions,
 * with Robolectric's shadows taking the place of the system dialog. CameraActivity lists two
 * permissions in @Permission and records each listener callback as a line in calls. The tests
 * supply the user's answers through answer(), which grants the accepted permissions and then calls
 * onRequestPermissionsResult with the last request's code and names. The flows covered are a full
 * grant; a refusal leading to a rationale, then a permanent denial and a return from settings; and
 * a request for a permission already held.
 */
package com.dallalix.lego.permission;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.databinding.ViewDataBinding;

import com.dallalix.lego.annotation.Permission;
import com.dallalix.lego.mvvm.LegoBaseActivity;
import com.dallalix.lego.mvvm.viewmodel.LegoBaseViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LegoPermissionsTest {

    private static final String CAMERA = Manifest.permission.CAMERA;
    private static final String AUDIO = Manifest.permission.RECORD_AUDIO;
    private static final int GRANTED = PackageManager.PERMISSION_GRANTED;
    private static final int DENIED = PackageManager.PERMISSION_DENIED;

    @Permission({Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO})
    public static class CameraActivity extends LegoBaseActivity<ViewDataBinding, LegoBaseViewModel> {
        // Each callback adds its kind and the comma-joined permissions, so a test can compare the
        // whole sequence of calls at once.
        final List<String> calls = new ArrayList<>();

        /** As a rationale dialog's "continue" does. */
        void askAgain() {
            // Goes back through the base's LegoPermissions instance, which requests only what is
            // still missing.
            nLegoPermissions.requestPermissionsFromFragment(this);
        }

        /** As the return from the settings page (request code 65533) does. */
        void returnFromSettings() {
            nLegoPermissions.checkAllPermission(this);
        }

        @Override
        public void onShowRationale(String[] permissions) {
            calls.add("rationale " + String.join(",", permissions));
        }

        @Override
        public void onPermissionDenied(String[] permissions) {
            calls.add("denied " + String.join(",", permissions));
        }

        @Override
        public void onPermissionAllowed(String[] permissions) {
            calls.add("allowed " + String.join(",", permissions));
        }
    }

    private CameraActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(CameraActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The user's answer to the last system request. */
    private void answer(int... results) {
        // results pair by index with the request's permission names, so they must follow the order
        // in which the permissions were asked.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        for (int i = 0; i < results.length; i++) {
            if (results[i] == GRANTED) {
                // Only accepted permissions are granted in the application shadow, so later checks
                // still see refused ones as missing.
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions[i]);
            }
        }
        // the system ends its request before it delivers the answer
        ReflectionHelpers.setField(Activity.class, activity, "mHasCurrentPermissionsRequest", false);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    private void setCanAskAgain(String permission, boolean canAskAgain) {
        // true lets the app ask again, so a refusal counts as temporary; false makes it permanent.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(permission, canAskAgain);
    }

    @Test
    public void annotatedPermissionsAreRequestedOnCreateAndGrantedOnesReachTheListener() {
        // Both are requested on create, in the annotation's order, before any answer is given.
        assertArrayEquals(new String[]{CAMERA, AUDIO}, shadowOf(activity).getLastRequestedPermission().requestedPermissions);

        answer(GRANTED, GRANTED);

        assertEquals(List.of("allowed " + CAMERA + "," + AUDIO), activity.calls);
    }

    @Test
    public void refusalGivesRationaleThenPermanentDenialThenSettingsReturnIsChecked() {
        setCanAskAgain(AUDIO, true);
        // Only AUDIO is refused, and it can still be asked, so the rationale lists AUDIO alone and
        // no allowed or denied call follows.
        answer(GRANTED, DENIED);
        assertEquals(List.of("rationale " + AUDIO), activity.calls);

        activity.askAgain();
        // The new request is posted, so the looper runs before it is read; it holds only the
        // permission still missing.
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals(new String[]{AUDIO}, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        setCanAskAgain(AUDIO, false);
        // Refused with no way to ask again, AUDIO is reported as denied and now counts as
        // permanently denied.
        answer(DENIED);
        assertEquals(List.of("rationale " + AUDIO, "denied " + AUDIO), activity.calls);
        assertTrue(LegoPermissions.somePermissionPermanentlyDenied(activity, new String[]{CAMERA, AUDIO}));

        // granted on the settings page
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AUDIO);
        // With both permissions held, the check reports the full annotated list as allowed, which
        // becomes the third recorded call.
        activity.returnFromSettings();
        assertEquals("allowed " + CAMERA + "," + AUDIO, activity.calls.get(2));
        assertFalse(LegoPermissions.somePermissionPermanentlyDenied(activity, new String[]{CAMERA, AUDIO}));
    }

    @Test
    public void permissionsGrantedAlreadyAreAllowedWithoutAsking() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA);
        // Kept for a reference comparison: if no new system request is made, the last request
        // stays the same object.
        ShadowActivity.PermissionsRequest before = shadowOf(activity).getLastRequestedPermission();
        List<String> allowed = new ArrayList<>();

        // CAMERA is already held, so onPermissionAllowed runs during this call and the other two
        // callbacks never run.
        new LegoPermissions(activity).requestPermissionsFromFragment(new String[]{CAMERA}, new RequestPermissionListener() {
            @Override
            public void onShowRationale(String[] permissions) {
            }

            @Override
            public void onPermissionDenied(String[] permissions) {
            }

            @Override
            public void onPermissionAllowed(String[] permissions) {
                allowed.add(permissions[0]);
            }
        });

        assertEquals(List.of(CAMERA), allowed);
        assertTrue(before == shadowOf(activity).getLastRequestedPermission());
    }
}
