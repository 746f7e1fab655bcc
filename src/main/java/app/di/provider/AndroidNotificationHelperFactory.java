/*
 * Exposes the notification helper held by a NotificationModule through the Provider interface, so
 * injection sites can ask for it lazily. get() delegates to the static proxy, which reads the
 * helper stored in the module and rejects null.
 */
package app.di.provider;

import app.notification.AndroidNotificationHelper;

import javax.inject.Provider;

public final class AndroidNotificationHelperFactory implements Provider<AndroidNotificationHelper> {
    private final NotificationModule notificationModule;

    public AndroidNotificationHelperFactory(NotificationModule notificationModule) {
        this.notificationModule = notificationModule;
    }

    public static AndroidNotificationHelperFactory create(NotificationModule notificationModule) {
        return new AndroidNotificationHelperFactory(notificationModule);
    }

    public static AndroidNotificationHelper proxyProvideAndroidNotificationHelper(NotificationModule instance) {
        AndroidNotificationHelper helper = instance.getAndroidNotificationHelper();
        dagger.internal.Preconditions.checkNotNullFromProvides(helper);
        return helper;
    }

    @Override
    public AndroidNotificationHelper get() {
        // No new helper is made here; every call returns the same instance the module was
        // constructed with.
        return proxyProvideAndroidNotificationHelper(notificationModule);
    }
}
