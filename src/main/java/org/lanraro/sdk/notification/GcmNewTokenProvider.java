/*
 * Fetches a fresh GCM registration token from InstanceID for the context given at construction.
 * Any failure is logged and reported as an empty string rather than thrown.
 */
package org.lanraro.sdk.notification;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.iid.InstanceID;

public class GcmNewTokenProvider implements GcmNewTokenProviderInterface {

    Context context;

    public GcmNewTokenProvider(Context context) {
        this.context = context;
    }

    public String getNewGcmToken(String senderId, String scope) {
        InstanceID instanceID;
        String ans;
        Log.w(Constants.GCMTOKEN_REGISTRATION_TAG, "Getting new token...");
        try {
            // Any exception from getting the instance or the token is caught below, so callers
            // receive "" rather than null and must treat an empty result as failure.
            instanceID = InstanceID.getInstance(context);
            // The null third argument passes no extra options to the token request.
            ans = instanceID.getToken(senderId, scope, null);
        } catch (Exception e) {
            Log.w(Constants.GCMTOKEN_REGISTRATION_TAG, "Registration error:" + e.getMessage());
            ans = "";
        }
        return ans;
    }
}
