/*
 * Contract for sending a notification's status for a given token to the server at baseUrl.
 */
package org.lanraro.sdk.notification;

public interface GcmStatusInteractorInterface {

    void setStatus(int notificationId, String gcmToken, NotificationStatus status, String baseUrl);
}
