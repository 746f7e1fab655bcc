/*
 * Builds a NotificationService on demand from a ServiceModule and four dependency providers. get()
 * resolves the Context, RemoteServiceProvider, ErrorMessageHelper and JsonConverter providers in
 * that order. It hands the values to provideNotificationService, which calls the module's
 * createNotificationService and refuses a null result. Nothing is cached here, so every get() asks
 * each provider again and builds a new service through the module.
 */
package app.di.factory;

import android.content.Context;

import javax.inject.Provider;

import app.charge.core.ErrorMessageHelper;
import app.charge.core.JsonConverter;
import app.services.RemoteServiceProvider;

import app.payment.purchase.NotificationService;

import dagger.internal.Preconditions;

public final class NotificationServiceFactory
        implements Provider {
    public static NotificationServiceFactory create(ServiceModule serviceModule, Provider<Context> provider, Provider<RemoteServiceProvider> provider2, Provider<ErrorMessageHelper> provider3, Provider<JsonConverter> provider4) {
        return new NotificationServiceFactory(serviceModule, provider, provider2, provider3, provider4);
    }

    public static NotificationService provideNotificationService(ServiceModule serviceModule, Context context, RemoteServiceProvider remoteServiceProvider, ErrorMessageHelper errorMessageHelper, JsonConverter jsonConverter) {
        NotificationService notificationService = serviceModule.createNotificationService(context, remoteServiceProvider, errorMessageHelper, jsonConverter);
        Preconditions.checkNotNullFromProvides(notificationService);
        return notificationService;
    }
    private final ServiceModule module;
    private final Provider<Context> contextProvider;
    private final Provider<ErrorMessageHelper> errorMessageHelperProvider;
    private final Provider<JsonConverter> serializationHelperProvider;
    private final Provider<RemoteServiceProvider> remoteServiceProvider;



    /**
     * Parameters arrive in the order context, remote service, error helper, JSON converter, which
     * differs from the field declaration order. Fields are assigned by name, so only this
     * parameter order matters to callers such as create.
     */
    public NotificationServiceFactory(ServiceModule serviceModule, Provider<Context> provider, Provider<RemoteServiceProvider> provider2, Provider<ErrorMessageHelper> provider3, Provider<JsonConverter> provider4) {
        this.module = serviceModule;
        this.contextProvider = provider;
        this.remoteServiceProvider = provider2;
        this.errorMessageHelperProvider = provider3;
        this.serializationHelperProvider = provider4;
    }

    @Override
    public NotificationService get() {
        return provideNotificationService(this.module, this.contextProvider.get(), this.remoteServiceProvider.get(), this.errorMessageHelperProvider.get(), this.serializationHelperProvider.get());
    }
}
