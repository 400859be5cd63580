package com.dallalix.lego.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions of one activity, asked for through a fragment without a view that is added
 * to the activity (it receives the result). The last request is remembered, so it can be asked for
 * again after a rationale and checked again on return from the settings page.
 */
public class LegoPermissions {

    /**
     * Request code under which the app's permission settings page is opened; the activity checks
     * the permissions again when a result with this code returns.
     */
    public static final int SETTINGS_REQ_CODE = 65533;

    private static final int PERMISSIONS_REQ_CODE = 1;

    private final FragmentActivity nActivity;
    private String[] nAnnotationPermissions;
    private String[] nPermissions;
    private RequestPermissionListener nListener;
    private PermissionFragment nFragment;

    public LegoPermissions(Activity activity) {
        nActivity = (FragmentActivity) activity;
    }

    /**
     * The permissions the screen's @Permission / @PermissionAuto ask for.
     */
    public void setAnnotationPermissions(String[] permissions) {
        nAnnotationPermissions = permissions;
    }

    /**
     * Asks for the permissions not yet granted; the listener hears the outcome. When all are
     * granted already it hears onPermissionAllowed at once.
     */
    public void requestPermissionsFromFragment(String[] permissions, RequestPermissionListener listener) {
        nPermissions = permissions;
        nListener = listener;
        String[] denied = getDeniedPermissions(nActivity, permissions);
        if (denied.length == 0) {
            listener.onPermissionAllowed(permissions);
            return;
        }
        if (nFragment == null) {
            nFragment = new PermissionFragment();
            nFragment.nLegoPermissions = this;
            nActivity.getSupportFragmentManager().beginTransaction()
                    .add(nFragment, PermissionFragment.class.getName())
                    .commitAllowingStateLoss();
        }
        nFragment.request(denied);
    }

    /**
     * Asks again for the permissions of the last request (the annotation's, if none was made).
     */
    public void requestPermissionsFromFragment(RequestPermissionListener listener) {
        requestPermissionsFromFragment(getPermissions(), listener);
    }

    /**
     * Checks, without asking, the permissions of the last request, e.g. on return from the
     * settings page: all granted gives onPermissionAllowed, otherwise onPermissionDenied.
     */
    public void checkAllPermission(RequestPermissionListener listener) {
        String[] permissions = getPermissions();
        if (permissions == null) {
            return;
        }
        String[] denied = getDeniedPermissions(nActivity, permissions);
        if (denied.length == 0) {
            listener.onPermissionAllowed(permissions);
        } else {
            listener.onPermissionDenied(denied);
        }
    }

    /**
     * True when one of permissions is refused and the system will not ask for it again.
     */
    public static boolean somePermissionPermanentlyDenied(Activity activity, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED
                    && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }

    private String[] getPermissions() {
        return nPermissions != null ? nPermissions : nAnnotationPermissions;
    }

    private static String[] getDeniedPermissions(Activity activity, String[] permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied.toArray(new String[0]);
    }

    private void onRequestPermissionsResult(String[] permissions, int[] grantResults) {
        if (permissions.length == 0) {
            return; // the request was interrupted: no answer
        }
        List<String> denied = new ArrayList<>();
        boolean canAskAgain = false;
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
                if (ActivityCompat.shouldShowRequestPermissionRationale(nActivity, permissions[i])) {
                    canAskAgain = true;
                }
            }
        }
        if (nListener == null) {
            return;
        }
        if (denied.isEmpty()) {
            nListener.onPermissionAllowed(nPermissions);
        } else if (canAskAgain) {
            nListener.onShowRationale(denied.toArray(new String[0]));
        } else {
            nListener.onPermissionDenied(denied.toArray(new String[0]));
        }
    }

    /**
     * Makes the request once it is attached and hands the result back.
     */
    public static class PermissionFragment extends Fragment {
        LegoPermissions nLegoPermissions;
        private String[] nPending;

        void request(String[] permissions) {
            if (isAdded()) {
                requestPermissions(permissions, PERMISSIONS_REQ_CODE);
            } else {
                nPending = permissions;
            }
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (nPending != null) {
                String[] permissions = nPending;
                nPending = null;
                requestPermissions(permissions, PERMISSIONS_REQ_CODE);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode == PERMISSIONS_REQ_CODE && nLegoPermissions != null) {
                nLegoPermissions.onRequestPermissionsResult(permissions, grantResults);
            }
        }
    }
}
