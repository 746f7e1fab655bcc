/*
 * Holds the dependencies the API layer needs, together with a lazily created ApiClient.
 * ApiClientFactory builds the client only on the first getApiClient call, and later calls return
 * that same instance. The fields are public so helpers such as SdkConfigConsumer can read
 * timeProvider directly.
 */
package ir.dorravo.api;

import ir.dorravo.Clock;
import ir.dorravo.EventQueue;
import ir.dorravo.SessionTimer;
import ir.dorravo.internal.ProcessorHolder;

import javax.inject.Inject;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class ApiProvider {
    public final Clock appManifest;
    public final Lazy apiClientLazy;
    public final EventQueue userInfoHolder;
    public final SessionTimer authentication;
    public final ProcessorHolder timeProvider;

    @Inject
    public ApiProvider(Clock clock, ProcessorHolder processorHolder, EventQueue eventQueue, SessionTimer sessionTimer) {
        Intrinsics.checkParameterIsNotNull(clock, "appManifest");
        Intrinsics.checkParameterIsNotNull(processorHolder, "timeProvider");
        Intrinsics.checkParameterIsNotNull(eventQueue, "userInfoHolder");
        Intrinsics.checkParameterIsNotNull(sessionTimer, "authentication");
        this.appManifest = clock;
        this.timeProvider = processorHolder;
        this.userInfoHolder = eventQueue;
        this.authentication = sessionTimer;
        // LazyKt.lazy defaults to synchronized mode, so concurrent first calls still build the
        // client only once per provider.
        this.apiClientLazy = LazyKt.lazy(ApiClientFactory.INSTANCE);
    }

    public final ApiClient getApiClient() {
        return (ApiClient) this.apiClientLazy.getValue();
    }
}
