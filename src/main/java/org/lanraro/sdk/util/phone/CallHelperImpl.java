/*
 * Starts phone actions through the held Activity. One action places a call to a given number
 * directly, and the other opens the dialer on a fixed number.
 */
package org.lanraro.sdk.util.phone;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import org.lanraro.sdk.util.PermissionHelperInterface;

public class CallHelperImpl implements CallHelper {
    Activity activity;
    PermissionHelperInterface permissionHelper;

    public CallHelperImpl(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void startCallActivity(String phoneNumber) {
        // ACTION_CALL dials without asking the user and needs the CALL_PHONE permission. The
        // result comes back to onActivityResult with request code 1.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
        activity.startActivityForResult(intent, 1);
    }

    @Override
    public void callSupport() {
        // ACTION_DIAL only fills in the dialer, so it needs no call permission.
        Intent dialIntent = new Intent(Intent.ACTION_DIAL);
        dialIntent.setData(Uri.parse("tel:02100000000"));
        activity.startActivity(dialIntent);
    }

}
