/*
 * Contract pairing a granted check with a request call for each of five runtime permissions; a
 * request reports its result through the activity, not through a return value.
 */
package org.lanraro.sdk.util;

public interface PermissionHelperInterface {
    boolean isCallPhonePermissionGranted();

    void requestCallPhonePermission();

    boolean isReadContactsPermissionGranted();

    void requestReadContactsPermission();

    boolean isWriteExternalStoragePermissionGranted();

    void requestWriteExternalStoragePermission();

    boolean isReceiveSMSPermissionGranted();

    void requestReceiveSMSPermission();

    boolean isReadPhoneStatePermissionGranted();

    void requestReadPhoneStatePermission();
}
