/*
 * Implements permission requests and checks on top of androidx ActivityCompat and ContextCompat.
 * Each public request method picks one or more Manifest permission names and hands them, with the
 * request code, to one of two private requestPermission overloads that both end in
 * ActivityCompat.requestPermissions. The overloads without a code substitute a fixed constant.
 * Each check method maps to one permission and goes through isPermissionGranted. Requests are
 * asynchronous: the outcome reaches the Activity's permission result callback rather than the
 * caller, so callers check again afterwards.
 */
package org.lanraro.bellchatandroidengine.util.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionHelperImpl implements PermissionHelper {

    /**
     * Fixed request code 32767 (Short.MAX_VALUE) used by the overloads that take no code, so any
     * result for them arrives under this value.
     */
    private final int NOT_IMPORTANT_RESULT_REQUESTS = Short.MAX_VALUE;

    @Override
    public void requestCallPhonePermission(int requestCode, Activity activity) {
        String callPhonePermission = Manifest.permission.CALL_PHONE;
        requestPermission(activity, callPhonePermission, requestCode);
    }

    @Override
    public void requestWriteExternalStoragePermission(int requestCode, Activity activity) {
        String callPhonePermission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        requestPermission(activity, callPhonePermission, requestCode);
    }


    @Override
    public void requestReceiveSMSPermission(int requestCode, Activity activity) {
        String callPhonePermission = Manifest.permission.RECEIVE_SMS;
        requestPermission(activity, callPhonePermission, requestCode);
    }

    @Override
    public void requestReadPhoneStatePermission(int requestCode, Activity activity) {
        String callPhonePermission = Manifest.permission.READ_PHONE_STATE;
        requestPermission(activity, callPhonePermission, requestCode);
    }


    @Override
    public void requestLocationPermission(int requestCode, Activity activity) {
        // Only fine location is asked for, the same permission isLocationPermissionGranted checks.
        String locationPermission = Manifest.permission.ACCESS_FINE_LOCATION;
        requestPermission(activity, new String[]{locationPermission}, requestCode);
    }

    @Override
    public void requestCameraAndWriteExternalStoragePermissions(int requestCode, Activity activity) {
        String cameraPermission = Manifest.permission.CAMERA;
        String writeToExternalStoragePermission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        // Both permissions go in one request, so the system prompts for them together and reports
        // both results under the single request code.
        String[] permissions = new String[]{cameraPermission, writeToExternalStoragePermission};

        requestPermission(activity, permissions, requestCode);
    }

    @Override
    public void requestContactPermission(int requestCode, Activity activity) {
        String cameraPermission = Manifest.permission.READ_CONTACTS;
        String[] permissions = new String[]{cameraPermission};

        requestPermission(activity, permissions, requestCode);
    }

    @Override
    public void requestContactAndSmsPermission(int requestCode, Activity activity) {
        String contactPermission = Manifest.permission.READ_CONTACTS;
        String smsPermission = Manifest.permission.RECEIVE_SMS;
        // The array order is the order of the grant results delivered to the Activity: RECEIVE_SMS
        // first, READ_CONTACTS second.
        String[] permissions = new String[]{smsPermission, contactPermission};

        requestPermission(activity, permissions, requestCode);
    }

    @Override
    public void requestVoiceRecordingPermission(int requestCode, Activity activity) {
        String recordingPermission = Manifest.permission.RECORD_AUDIO;
        String[] permissions = new String[]{recordingPermission};

        requestPermission(activity, permissions, requestCode);
    }

    @Override
    public void requestVoiceRecordingPermission(Activity activity) {
        // Delegates with the fixed code, so results from this overload cannot be told apart from
        // other calls using that code.
        requestVoiceRecordingPermission(NOT_IMPORTANT_RESULT_REQUESTS, activity);
    }

    @Override
    public void requestContactAndSmsPermission(Activity activity) {
        // Delegates with the same fixed code as the voice recording overload, so the Activity must
        // tell the two apart by the permission names in the result.
        requestContactAndSmsPermission(NOT_IMPORTANT_RESULT_REQUESTS, activity);
    }

    @Override
    public boolean isCallPhonePermissionGranted(Activity activity) {
        String callPhonePermission = Manifest.permission.CALL_PHONE;
        return isPermissionGranted(activity, callPhonePermission);
    }

    @Override
    public boolean isWriteExternalStoragePermissionGranted(Activity activity) {
        String callPhonePermission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        return isPermissionGranted(activity, callPhonePermission);
    }

    @Override
    public boolean isReceiveSMSPermissionGranted(Activity activity) {
        String callPhonePermission = Manifest.permission.RECEIVE_SMS;
        return isPermissionGranted(activity, callPhonePermission);
    }

    @Override
    public boolean isReadPhoneStatePermissionGranted(Activity activity) {
        String callPhonePermission = Manifest.permission.READ_PHONE_STATE;
        return isPermissionGranted(activity, callPhonePermission);
    }

    @Override
    public boolean isLocationPermissionGranted(Activity activity) {
        String locationPermission = Manifest.permission.ACCESS_FINE_LOCATION;
        return isPermissionGranted(activity, locationPermission);
    }

    @Override
    public boolean isCameraPermissionGranted(Activity activity) {
        // Checks CAMERA alone; after requestCameraAndWriteExternalStoragePermissions, storage must
        // be checked separately with isWriteExternalStoragePermissionGranted.
        String locationPermission = Manifest.permission.CAMERA;
        return isPermissionGranted(activity, locationPermission);
    }

    @Override
    public boolean isContactPermissionGranted(Activity activity) {
        // Covers READ_CONTACTS only; after requestContactAndSmsPermission the SMS half is checked
        // with isReceiveSMSPermissionGranted.
        String readContactPermission = Manifest.permission.READ_CONTACTS;
        return isPermissionGranted(activity, readContactPermission);
    }

    @Override
    public boolean isVoiceRecordingPermissionGranted(Activity activity) {
        String recordingPermission = Manifest.permission.RECORD_AUDIO;
        return isPermissionGranted(activity, recordingPermission);
    }

    private boolean isPermissionGranted(Activity activity, String permission) {

        // Permission state belongs to the app, so checking through the Activity's base context
        // gives the same answer as the Activity itself; any value other than PERMISSION_GRANTED
        // counts as not granted.
        return ContextCompat.checkSelfPermission(activity.getBaseContext(), permission) ==
                PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermission(Activity activity, String permission, int requestCode) {

        // Wraps the single permission in a one-element array so both overloads end in the same
        // ActivityCompat call.
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
    }

    private void requestPermission(Activity activity, String[] permissions, int requestCode) {

        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
