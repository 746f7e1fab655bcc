/*
 * Adapts InsuranceServiceFactoryModule to a javax.inject Provider. Each get() pulls a
 * ValidationBase from the injected provider and routes it through the static proxy. The proxy
 * calls the module and refuses a null result. Nothing is cached, so every get() yields a new
 * factory object.
 */
package app.insurance.factory;

import androidx.lifecycle.ViewModelProvider;

import javax.inject.Provider;

import app.calendar.validation.ValidationBase;

public final class InsuranceServiceFactoryModule_Factory implements Provider<ViewModelProvider.Factory> {
    private final InsuranceServiceFactoryModule module;

    private final Provider<ValidationBase> serviceProvider;

    public InsuranceServiceFactoryModule_Factory(InsuranceServiceFactoryModule module,
            Provider<ValidationBase> serviceProvider) {
        this.module = module;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public ViewModelProvider.Factory get() {
        // The service provider is asked again on every call, so this class keeps no factory
        // between calls.
        return proxyProvideViewModelFactory(module, serviceProvider.get());
    }

    public static InsuranceServiceFactoryModule_Factory create(InsuranceServiceFactoryModule module, Provider<ValidationBase> serviceProvider) {
        return new InsuranceServiceFactoryModule_Factory(module, serviceProvider);
    }

    public static ViewModelProvider.Factory proxyProvideViewModelFactory(InsuranceServiceFactoryModule instance,
            ValidationBase insuranceService) {
        ViewModelProvider.Factory factory = instance.provideViewModelFactory(insuranceService);
        // Fails at the point of provision if the module hands back null, instead of passing null
        // on to the injection site.
        dagger.internal.Preconditions.checkNotNullFromProvides(factory);
        return factory;
    }
}
