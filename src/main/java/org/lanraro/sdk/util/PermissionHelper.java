/*
 * Checks and requests five Android runtime permissions for one activity. Each public pair
 * delegates to isPermissionGranted, which compares the self-permission check with
 * PERMISSION_GRANTED. It also delegates to requestPermission, which may show a rationale toast and
 * then asks the system. The request is asynchronous: the outcome arrives in the activity's
 * onRequestPermissionsResult with the matching request code, not from these methods.
 */
package org.lanraro.sdk.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import android.widget.Toast;

public class PermissionHelper implements PermissionHelperInterface {
    Activity activity;

    public PermissionHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * The request code tells the activity which request a result belongs to, so each code must
     * stay distinct among that activity's requests.
     */
    public static final int READ_PHONE_STATE_PERMISSION_REQUEST_CODE= 1005;
    public static final int READ_CONTACTS_PERMISSION_REQUEST_CODE = 1004;
    public static final int RECEIVE_SMS_PERMISSION_REQUEST_CODE = 1003;
    public static final int WRITE_EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE = 1002;
    public static final int CALL_PHONE_PERMISSION_REQUEST_CODE = 1001;

    @Override
    public boolean isCallPhonePermissionGranted() {
        return isPermissionGranted(activity, Manifest.permission.CALL_PHONE);
    }

    @Override
    public void requestCallPhonePermission() {
        // The message argument appears as a toast only when the system reports that a rationale
        // should be shown.
        requestPermission(activity, Manifest.permission.CALL_PHONE, "جهت انجام شارژ مستقیم، نیاز به دسترسی برقراری تماس می باشد", CALL_PHONE_PERMISSION_REQUEST_CODE);
    }

    @Override
    public boolean isReadContactsPermissionGranted() {
        return isPermissionGranted(activity, Manifest.permission.READ_CONTACTS);
    }

    @Override
    public void requestReadContactsPermission() {
        requestPermission(activity, Manifest.permission.READ_CONTACTS, "جهت خواندن شماره از لیست مخاطبین ، نیاز به دسترسی می باشد", READ_CONTACTS_PERMISSION_REQUEST_CODE);
    }

    @Override
    public boolean isWriteExternalStoragePermissionGranted() {
        return isPermissionGranted(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    public void requestWriteExternalStoragePermission() {
        requestPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE, "جهت انجام دانلود ، نیاز به دسترسی ذخیره بر روی حافظه می باشد", WRITE_EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE);
    }

    @Override
    public boolean isReceiveSMSPermissionGranted() {
        return isPermissionGranted(activity, Manifest.permission.RECEIVE_SMS);
    }

    @Override
    public void requestReceiveSMSPermission() {
        requestPermission(activity, Manifest.permission.RECEIVE_SMS, "جهت پردازش خودکار پیام کوتاه ، نیاز به مجوز دریافت پیام کوتاه می باشد", RECEIVE_SMS_PERMISSION_REQUEST_CODE);
    }

    @Override
    public boolean isReadPhoneStatePermissionGranted() {
        return isPermissionGranted(activity, Manifest.permission.READ_PHONE_STATE);
    }

    @Override
    public void requestReadPhoneStatePermission() {
        requestPermission(activity, Manifest.permission.READ_PHONE_STATE, "جهت عملکرد صحیح نیاز به دسترسی خواندن وضعیت تلفن همراه شما می باشد.", READ_PHONE_STATE_PERMISSION_REQUEST_CODE);
    }

    private boolean isPermissionGranted(Activity activity, String manifestPermissionName){
        // Uses the activity's base context; the result is the same for any context of the app,
        // because permissions are granted per app.
        return ContextCompat.checkSelfPermission(activity.getBaseContext(), manifestPermissionName) == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermission(Activity activity, String manifestPermissionName, String messageToAsk, int requestCode) {
        // This is true after the user has denied once without choosing not to be asked again; the
        // toast then explains the need.
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, manifestPermissionName)) {
            // The toast does not wait, so the request follows at once.
            Toast.makeText(activity.getBaseContext(), messageToAsk, Toast.LENGTH_LONG).show();
            ActivityCompat.requestPermissions(activity,new String[] {manifestPermissionName},requestCode);
        }
        else
            ActivityCompat.requestPermissions(activity,new String[] {manifestPermissionName},requestCode);
    }
}
