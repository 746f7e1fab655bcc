/*
 * Hands out an ApiService through the Provider interface by asking
 * NotificationModule.createNotificationBuilder for one. Each get() therefore yields a new service
 * object, checked against null.
 */
package app.di.provider;

import app.notification.ApiService;

import javax.inject.Provider;

public final class NotificationBuilderFactory implements Provider<ApiService> {
    private final NotificationModule notificationModule;

    public NotificationBuilderFactory(NotificationModule notificationModule) {
        this.notificationModule = notificationModule;
    }

    public static NotificationBuilderFactory create(NotificationModule notificationModule) {
        return new NotificationBuilderFactory(notificationModule);
    }

    public static ApiService proxyProvideNotificationBuilder(NotificationModule instance) {
        ApiService service = instance.createNotificationBuilder();
        // Dagger's check throws NullPointerException for a null result before it reaches callers.
        dagger.internal.Preconditions.checkNotNullFromProvides(service);
        return service;
    }

    @Override
    public ApiService get() {
        return proxyProvideNotificationBuilder(notificationModule);
    }
}
