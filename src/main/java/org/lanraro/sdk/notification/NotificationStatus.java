/*
 * Delivery states a notification can be reported in, each carrying an int code from 1 to 6.
 */
package org.lanraro.sdk.notification;

public enum NotificationStatus {
    NONE(1),
    SUCCESSFUL(2),
    ERROR(3),
    RENEW(4),
    DELIVERED(5),
    SEEN(6);


    private int intValue;
    NotificationStatus(int value) {
        intValue = value;
    }
}
