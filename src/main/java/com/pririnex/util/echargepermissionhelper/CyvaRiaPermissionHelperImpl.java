/*
 * Implements the permission contract on top of one Activity. Each check asks ContextCompat whether
 * a single permission is granted. Each request hands an array of permissions and a request code to
 * ActivityCompat, and returns at once. The user's answer arrives later in that activity's
 * permission result handling, told apart by the code. The base group is CALL_PHONE plus
 * READ_PHONE_STATE, checked together and requested in one prompt.
 */
package com.pririnex.util.echargepermissionhelper;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import org.lanraro.sdk.util.PermissionHelper;

public class CyvaRiaPermissionHelperImpl implements CyvaRiaPermissionHelper {
    /**
     * Gives the context for checks and receives the results of requests.
     */
    Activity activity;

    /**
     * Call and contacts requests use PermissionHelper's codes. Keep every code distinct so results
     * can be told apart.
     */
    public static final int READ_PHONE_STATE_PERMISSION_REQUEST_CODE = 1005;
    public static final int BASE_PERMISSION_REQUEST_CODE = 1006;

    public CyvaRiaPermissionHelperImpl(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean isCallPhonePermissionGranted() {
        return isPermissionGranted(android.Manifest.permission.CALL_PHONE);
    }

    @Override
    public void requestCallPhonePermission() {
        requestPermission(new String[]{android.Manifest.permission.CALL_PHONE}, PermissionHelper.CALL_PHONE_PERMISSION_REQUEST_CODE);
    }

    @Override
    public boolean isReadContactsPermissionGranted() {
        return isPermissionGranted(android.Manifest.permission.READ_CONTACTS);
    }

    @Override
    public void requestReadContactsPermission() {
        requestPermission(new String[]{Manifest.permission.READ_CONTACTS}, PermissionHelper.READ_CONTACTS_PERMISSION_REQUEST_CODE);
    }

    private boolean isPermissionGranted(String permission) {
        // checkSelfPermission returns PERMISSION_GRANTED or PERMISSION_DENIED, so this is true
        // only for a current grant.
        return ContextCompat.checkSelfPermission(activity.getBaseContext(), permission) == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermission(String[] permission, int requestCode) {
        // The grant is not known when this returns, so callers must check again after the result
        // arrives.
        ActivityCompat.requestPermissions(activity, permission, requestCode);
    }

    @Override
    public boolean isReadPhoneStatePermissionGranted() {
        return isPermissionGranted(Manifest.permission.READ_PHONE_STATE);
    }

    @Override
    public void requestReadPhoneStatePermission() {
        requestPermission(new String[]{android.Manifest.permission.READ_PHONE_STATE}, READ_PHONE_STATE_PERMISSION_REQUEST_CODE);
    }

    @Override
    public boolean isBasePermissionsGranted() {
        // True only when both are granted. Contacts is not part of the base set.
        return isCallPhonePermissionGranted() && isReadPhoneStatePermissionGranted();
    }

    @Override
    public void requestBasePermissions() {
        // Both permissions go in one call, so the user sees them together and one result comes
        // back under BASE_PERMISSION_REQUEST_CODE.
        requestPermission(
                new String[]{
                        android.Manifest.permission.READ_PHONE_STATE,
                        android.Manifest.permission.CALL_PHONE}, BASE_PERMISSION_REQUEST_CODE);
    }
}
