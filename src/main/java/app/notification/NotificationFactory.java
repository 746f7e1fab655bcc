/*
 * Contract for turning a Firebase RemoteMessage into an FcmMessage.
 */
package app.notification;

import app.fcm.model.FcmMessage;

import com.google.firebase.messaging.RemoteMessage;

public interface NotificationFactory {

    public FcmMessage convert(RemoteMessage remoteMessage);

}
