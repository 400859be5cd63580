package com.dallalix.lego.permission;

/**
 * Results of a LegoPermissions request.
 */
public interface RequestPermissionListener {

    /**
     * Some permissions were refused but may still be asked for again; the screen should explain
     * why it needs them and may then call LegoPermissions#requestPermissionsFromFragment again.
     */
    void onShowRationale(String[] permissions);

    /**
     * Some permissions were refused for good ("don't ask again"); only the settings page can grant
     * them now.
     */
    void onPermissionDenied(String[] permissions);

    /**
     * Every requested permission is granted.
     */
    void onPermissionAllowed(String[] permissions);
}
