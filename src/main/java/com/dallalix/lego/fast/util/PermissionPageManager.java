package com.dallalix.lego.fast.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.dallalix.lego.permission.LegoPermissions;

/**
 * Opens the system page where the user grants the app's permissions by hand.
 */
public class PermissionPageManager {

    private final Activity nActivity;

    public PermissionPageManager(Activity activity) {
        nActivity = activity;
    }

    /**
     * Opens the app's details page in the system settings. The result comes back with
     * LegoPermissions.SETTINGS_REQ_CODE, on which LegoFastActivity checks the permissions again.
     */
    public void jumpPermissionActivity() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", nActivity.getPackageName(), null));
        nActivity.startActivityForResult(intent, LegoPermissions.SETTINGS_REQ_CODE);
    }
}
