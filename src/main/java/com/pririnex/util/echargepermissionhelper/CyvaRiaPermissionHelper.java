package com.pririnex.util.echargepermissionhelper;

/**
 * Checks and requests runtime permissions for phone calls, contacts and phone state, singly or as
 * one base group.
 */
public interface CyvaRiaPermissionHelper {
    boolean isCallPhonePermissionGranted();

    boolean isReadContactsPermissionGranted();

    boolean isReadPhoneStatePermissionGranted();

    boolean isBasePermissionsGranted();

    void requestCallPhonePermission();

    void requestReadContactsPermission();

    void requestReadPhoneStatePermission();

    void requestBasePermissions();
}
