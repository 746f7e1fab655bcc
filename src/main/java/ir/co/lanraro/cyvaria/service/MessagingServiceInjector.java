/*
 * Static setters that each write one of the three injected fields of a MessagingService, so a
 * dependency-injection component can fill them from outside the class. They must run before
 * onMessageReceived uses those fields.
 */
package ir.co.lanraro.cyvaria.service;

import app.main.feature.repository.notification.NotificationRepository;
import app.notification.AndroidNotificationHelper;
import app.notification.NotificationFactory;

public final class MessagingServiceInjector {
    public static void setFcmNotificationParser(MessagingService $this, NotificationFactory fcmNotificationParser) {
        $this.fcmNotificationParser = fcmNotificationParser;
    }

    public static void setNotificationHelper(MessagingService $this, AndroidNotificationHelper notificationHelper) {
        $this.notificationHelper = notificationHelper;
    }

    public static void setNotificationRepository(MessagingService $this, NotificationRepository notificationRepository) {
        $this.notificationRepository = notificationRepository;
    }
}
