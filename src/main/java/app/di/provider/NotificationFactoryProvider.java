/*
 * Supplies a NotificationFactory through the Provider interface. get() passes to the static proxy,
 * which asks the module to create a DefaultNotificationFactory and checks that the result is
 * non-null, so every call gets a new instance.
 */
package app.di.provider;

import app.notification.NotificationFactory;

import javax.inject.Provider;

public final class NotificationFactoryProvider implements Provider<NotificationFactory> {
    private final NotificationModule notificationModule;

    public NotificationFactoryProvider(NotificationModule notificationModule) {
        this.notificationModule = notificationModule;
    }

    public static NotificationFactoryProvider create(NotificationModule notificationModule) {
        return new NotificationFactoryProvider(notificationModule);
    }

    public static NotificationFactory proxyProvideNotificationFactory(NotificationModule instance) {
        NotificationFactory factory = instance.createNotificationFactory();
        // A null from the module throws NullPointerException here instead of reaching callers.
        dagger.internal.Preconditions.checkNotNullFromProvides(factory);
        return factory;
    }

    @Override
    public NotificationFactory get() {
        return proxyProvideNotificationFactory(notificationModule);
    }
}
