/*
 * Contract for asking Android for runtime permissions and checking whether they are held, with
 * each method taking the Activity that hosts the request. Request methods that take a requestCode
 * pass it on so the Activity's result callback can tell requests apart. The two overloads without
 * a code are for callers that do not need to match the result. The check methods report current
 * state only and do not prompt the user.
 */
package org.lanraro.bellchatandroidengine.util.permission;

import android.app.Activity;

public interface PermissionHelper {

    void requestCallPhonePermission(int requestCode, Activity activity);

    void requestWriteExternalStoragePermission(int requestCode, Activity activity);

    void requestReceiveSMSPermission(int requestCode, Activity activity);

    void requestReadPhoneStatePermission(int requestCode, Activity activity);

    void requestLocationPermission(int requestCode, Activity activity);

    void requestCameraAndWriteExternalStoragePermissions(int requestCode, Activity activity);

    void requestContactPermission(int requestCode, Activity activity);

    void requestContactAndSmsPermission(int requestCode, Activity activity);

    void requestVoiceRecordingPermission(int requestCode, Activity activity);

    /**
     * Same request as the coded overload, but under a fixed code chosen by the implementation.
     */
    void requestVoiceRecordingPermission(Activity activity);

    /**
     * Same combined request as the coded overload, but under a fixed code chosen by the
     * implementation.
     */
    void requestContactAndSmsPermission(Activity activity);

    boolean isCallPhonePermissionGranted(Activity activity);

    boolean isWriteExternalStoragePermissionGranted(Activity activity);

    boolean isReceiveSMSPermissionGranted(Activity activity);

    boolean isReadPhoneStatePermissionGranted(Activity activity);

    boolean isLocationPermissionGranted(Activity activity);

    boolean isCameraPermissionGranted(Activity activity);

    boolean isContactPermissionGranted(Activity activity);

    boolean isVoiceRecordingPermissionGranted(Activity activity);
}
