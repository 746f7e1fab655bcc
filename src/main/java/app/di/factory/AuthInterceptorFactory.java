/*
 * Supplies the okhttp Interceptor for injection. get() pulls a SettingManager from the held
 * provider and passes it with the NetworkModule to provideInterceptor. That method asks the
 * module's provideAuthInterceptor for the interceptor and rejects a null result before returning
 * it.
 */
package app.di.factory;

import app.charge.core.SettingManager;

import javax.inject.Provider;

import dagger.internal.Preconditions;

import okhttp3.Interceptor;

public final class AuthInterceptorFactory
        implements Provider {
    public static AuthInterceptorFactory create(NetworkModule module, Provider<SettingManager> settingManagerProvider) {
        return new AuthInterceptorFactory(module, settingManagerProvider);
    }

    public static Interceptor provideInterceptor(NetworkModule instance, SettingManager settingManager) {
        Interceptor interceptor = instance.provideAuthInterceptor(settingManager);
        // A null from the module fails here with an exception rather than reaching whatever
        // consumes the interceptor.
        Preconditions.checkNotNullFromProvides(interceptor);
        return interceptor;
    }
    private final NetworkModule module;
    private final Provider<SettingManager> settingManagerProvider;

    public AuthInterceptorFactory(NetworkModule module, Provider<SettingManager> provider) {
        this.module = module;
        this.settingManagerProvider = provider;
    }

    @Override
    public Interceptor get() {
        return provideInterceptor(module, this.settingManagerProvider.get());
    }
}
