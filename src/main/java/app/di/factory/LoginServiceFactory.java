package app.di.factory;

import javax.inject.Provider;

import app.charge.core.SettingManager;
import app.services.RemoteServiceProvider;

import app.main.feature.repository.notification.NotificationRepository;

import dagger.internal.Preconditions;

/**
 * Wraps createLoginService. The product is a new LoginServiceImpl, typed as
 * NotificationRepository, built from freshly fetched remote service and settings.
 */
public final class LoginServiceFactory implements Provider {
    public static LoginServiceFactory create(ServiceModule serviceModule, Provider<RemoteServiceProvider> provider, Provider<SettingManager> provider2) {
        return new LoginServiceFactory(serviceModule, provider, provider2);
    }

    public static NotificationRepository provideLoginService(ServiceModule serviceModule, RemoteServiceProvider remoteServiceProvider, SettingManager settingManager) {
        NotificationRepository loginService = serviceModule.createLoginService(remoteServiceProvider, settingManager);
        Preconditions.checkNotNullFromProvides(loginService);
        return loginService;
    }

    private final ServiceModule module;
    private final Provider<RemoteServiceProvider> remoteServiceProvider;
    private final Provider<SettingManager> settingManagerProvider;


    /**
     * The first parameter is spelled like its type. Inside this constructor, ServiceModule used as
     * an expression means the argument, not the class.
     */
    public LoginServiceFactory(ServiceModule ServiceModule, Provider<RemoteServiceProvider> provider, Provider<SettingManager> provider2) {
        this.module = ServiceModule;
        this.remoteServiceProvider = provider;
        this.settingManagerProvider = provider2;
    }


    @Override
    public NotificationRepository get() {
        // Remote service is fetched first and settings second, matching provideLoginService.
        return provideLoginService(this.module, this.remoteServiceProvider.get(), this.settingManagerProvider.get());
    }
}
