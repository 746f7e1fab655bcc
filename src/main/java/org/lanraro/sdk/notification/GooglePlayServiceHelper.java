/*
 * Answers whether Google Play services can be used on this device, checked through
 * GoogleApiAvailability against the context given at construction.
 */
package org.lanraro.sdk.notification;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

public class GooglePlayServiceHelper implements GooglePlayServiceInterface {

   Context context;

    public GooglePlayServiceHelper(Context context) {
        this.context = context;
    }

    @Override
    public boolean isGooglePlayServicesAvailable() {

        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(context);
        // Only SUCCESS counts as available. Any other result, such as services missing, out of
        // date or disabled, gives false.
        if (result == ConnectionResult.SUCCESS) {
            return true;
        }
        return false;
    }
}
