/*
 * Builds the ApiClient when invoked. It takes the Moshi instance from the app graph and configures
 * a Retrofit builder with Moshi conversion, an RxJava call adapter bound to the io scheduler, and
 * an OkHttp client that carries the User-Agent interceptor, then creates the service. The Retrofit
 * builder and the built Retrofit are stored in static NetworkModule fields, and the OkHttp client
 * builder is taken from there. The component graph and the io scheduler are static and must be set
 * before invoke runs.
 */
package ir.dorravo.api;

import io.reactivex.rxjava3.core.Scheduler;

import ir.dorravo.common.util.adapter.RxCallAdapterFactory;
import ir.dorravo.di.AppGraph;
import ir.dorravo.di.DefaultAppGraph;
import ir.dorravo.internal.ComponentHolder;
import ir.dorravo.internal.MoshiWrapper;
import ir.dorravo.internal.SchedulerProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

/**
 * Serves as the no-argument initializer passed to Kotlin's lazy.
 */
public final class ApiClientFactory extends Lambda implements Function0<ApiClient> {
    public static final ApiClientFactory INSTANCE = new ApiClientFactory();

    public ApiClientFactory() {
        super(0);
    }

    @Override
    public final ApiClient invoke() {
        NetworkModule networkModule = NetworkModule.INSTANCE;
        AppGraph metrixComponent = ComponentHolder.metrixComponent;
        // Throws UninitializedPropertyAccessException if the component graph has not been set up;
        // a missing io scheduler below likewise throws before anything is built.
        if (metrixComponent == null) {
            Intrinsics.throwUninitializedPropertyAccessException("metrixComponent");
            throw null;
        }
        MoshiWrapper moshiHelper = (MoshiWrapper) ((DefaultAppGraph) metrixComponent).moshiProvider.get();
        Retrofit.Builder builderAdapterFactory = new Retrofit.Builder().baseUrl("https://analytics.dorravo.ir/").addConverterFactory(MoshiConverterFactory.create(moshiHelper.moshi));
        SchedulerProvider schedulers = SchedulerProvider.INSTANCE;
        Scheduler ioScheduler = SchedulerProvider.ioScheduler;
        if (ioScheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        Retrofit.Builder builderAddCallAdapterFactory = builderAdapterFactory.addCallAdapterFactory(new RxCallAdapterFactory(ioScheduler, false));
        Intrinsics.checkExpressionValueIsNotNull(builderAddCallAdapterFactory, "Retrofit.Builder()\n     \u2026ithScheduler(ioThread()))");
        NetworkModule.builder = builderAddCallAdapterFactory;
        OkHttpClient.Builder httpClientBuilder = NetworkModule.httpClientBuilder;
        // Added to the shared OkHttp builder, so each client built from it afterwards also sets
        // the User-Agent.
        httpClientBuilder.addInterceptor(UserAgentInterceptor.INSTANCE);
        Retrofit.Builder builder2 = NetworkModule.builder;
        if (builder2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("builder");
            throw null;
        }
        // The client must be set before build; otherwise Retrofit creates its own OkHttpClient,
        // which would lack the interceptor.
        builder2.client(httpClientBuilder.build());
        Retrofit.Builder builder3 = NetworkModule.builder;
        if (builder3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("builder");
            throw null;
        }
        Retrofit retrofit = builder3.build();
        Intrinsics.checkExpressionValueIsNotNull(retrofit, "builder.build()");
        NetworkModule.retrofit = retrofit;
        if (retrofit == null) {
            Intrinsics.throwUninitializedPropertyAccessException("retrofit");
            throw null;
        }
        // Retrofit generates the service implementation from the annotations on ApiClient.
        Object objCreate = retrofit.create(ApiClient.class);
        Intrinsics.checkExpressionValueIsNotNull(objCreate, "retrofit.create(ApiClient::class.java)");
        return (ApiClient) objCreate;
    }
}
