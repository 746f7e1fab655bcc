/*
 * Shared string constants: GCMTOKEN_REGISTRATION_TAG and NOTIFICATION_RESULT_TAG serve as Log tags
 * for token registration and notification status reporting.
 */
package org.lanraro.sdk.notification;

public class Constants {

    public static final String NOTIFICATION_MESSAGE_SERIALIZATION_KEY = "NotificationMessage";
    public static final String NOTIFICATION_RESULT_TAG = "notificationResult";
    public static final String GCMTOKEN_REGISTRATION_TAG = "GCMTokenRegistration";
}
