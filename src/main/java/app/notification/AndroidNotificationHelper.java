/*
 * Contract for displaying a notification built from an FcmMessage.
 */
package app.notification;

import app.fcm.model.FcmMessage;

public interface AndroidNotificationHelper {

    public void showNotification(FcmMessage fcmMessage);

}
