// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (com.google.firebase:firebase-messaging),
// for builds without the Firebase libraries: no connection to the push service is made. The service is an
// ordinary Android Service; whoever delivers a push (a test, or the device under Robolectric) calls
// onMessageReceived with the message and onNewToken with a new registration token.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** Called with each push message delivered to the app. */
    public void onMessageReceived(RemoteMessage message) {
    }

    /** Called when the registration token of this installation changes. */
    public void onNewToken(String token) {
    }
}
