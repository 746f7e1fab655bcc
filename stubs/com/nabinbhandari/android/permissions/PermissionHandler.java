// Stand-in for the permission helper com.nabinbhandari.android:permissions (not served by the
// registry): the callback that hears whether the asked permissions were granted.
package com.nabinbhandari.android.permissions;

import android.content.Context;

import java.util.ArrayList;

public abstract class PermissionHandler {
    public abstract void onGranted();

    /**
     * Called with the permissions the user refused.
     */
    public void onDenied(Context context, ArrayList<String> deniedPermissions) {
    }
}
