/*
 * Holds one Android notification helper, given at construction, and creates notification factories
 * and ApiService objects on request. The helper is shared across calls, while the other two
 * objects are new on every call.
 */
package app.di.provider;

import app.notification.AndroidNotificationHelper;
import app.notification.ApiService;
import app.notification.DefaultNotificationFactory;
import app.notification.NotificationFactory;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationModule {
    private final AndroidNotificationHelper androidNotificationHelper;

    public NotificationModule(AndroidNotificationHelper androidNotificationHelper) {
        // A null helper is rejected here, so getAndroidNotificationHelper never returns null.
        Intrinsics.checkNotNullParameter(androidNotificationHelper, "androidNotificationHelper");
        this.androidNotificationHelper = androidNotificationHelper;
    }

    public final NotificationFactory createNotificationFactory() {
        return new DefaultNotificationFactory();
    }

    public final ApiService createNotificationBuilder() {
        return new ApiService();
    }

    public final AndroidNotificationHelper getAndroidNotificationHelper() {
        return this.androidNotificationHelper;
    }
}
