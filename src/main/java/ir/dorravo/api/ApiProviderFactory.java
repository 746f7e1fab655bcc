/*
 * Dependency-injection provider that creates a new ApiProvider on each get, resolving its four
 * dependencies from their own providers at that moment.
 */
package ir.dorravo.api;

import ir.dorravo.Clock;
import ir.dorravo.EventQueue;
import ir.dorravo.SessionTimer;
import ir.dorravo.internal.ProcessorHolder;

import javax.inject.Provider;

public final class ApiProviderFactory implements Provider {
    public final Provider<Clock> appManifestProvider;
    public final Provider<SessionTimer> authenticationProvider;
    public final Provider<EventQueue> userInfoHolderProvider;
    public final Provider<ProcessorHolder> timeProviderProvider;

    public ApiProviderFactory(Provider<Clock> appManifestProvider, Provider<ProcessorHolder> timeProviderProvider, Provider<EventQueue> userInfoHolderProvider, Provider<SessionTimer> authenticationProvider) {
        this.appManifestProvider = appManifestProvider;
        this.timeProviderProvider = timeProviderProvider;
        this.userInfoHolderProvider = userInfoHolderProvider;
        this.authenticationProvider = authenticationProvider;
    }

    @Override
    public Object get() {
        // Nothing is cached, so each get also yields its own lazy ApiClient, which is built
        // separately on first use.
        return new ApiProvider(this.appManifestProvider.get(), this.timeProviderProvider.get(), this.userInfoHolderProvider.get(), this.authenticationProvider.get());
    }
}
