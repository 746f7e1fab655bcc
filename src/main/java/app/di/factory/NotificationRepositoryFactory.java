package app.di.factory;

import javax.inject.Provider;

import app.charge.core.SettingManager;
import app.services.RemoteServiceProvider;

import app.main.feature.repository.notification.NotificationRepository;

import dagger.internal.Preconditions;

/**
 * Wraps createNotificationRepository. The product is a new NotificationRepositoryImpl, typed as
 * NotificationRepository, built from freshly fetched remote service and settings.
 */
public final class NotificationRepositoryFactory implements Provider {
    public static NotificationRepositoryFactory create(ServiceModule serviceModule, Provider<RemoteServiceProvider> provider, Provider<SettingManager> provider2) {
        return new NotificationRepositoryFactory(serviceModule, provider, provider2);
    }

    public static NotificationRepository provideNotificationRepository(ServiceModule serviceModule, RemoteServiceProvider remoteServiceProvider, SettingManager settingManager) {
        NotificationRepository notificationRepository = serviceModule.createNotificationRepository(remoteServiceProvider, settingManager);
        Preconditions.checkNotNullFromProvides(notificationRepository);
        return notificationRepository;
    }

    private final ServiceModule module;
    private final Provider<RemoteServiceProvider> remoteServiceProvider;
    private final Provider<SettingManager> settingManagerProvider;


    /**
     * The first parameter is spelled like its type. Inside this constructor, ServiceModule used as
     * an expression means the argument, not the class.
     */
    public NotificationRepositoryFactory(ServiceModule ServiceModule, Provider<RemoteServiceProvider> provider, Provider<SettingManager> provider2) {
        this.module = ServiceModule;
        this.remoteServiceProvider = provider;
        this.settingManagerProvider = provider2;
    }


    @Override
    public NotificationRepository get() {
        // Remote service is fetched first and settings second, matching provideNotificationRepository.
        return provideNotificationRepository(this.module, this.remoteServiceProvider.get(), this.settingManagerProvider.get());
    }
}
