package app.di;

import android.content.Context;

import app.charge.core.PhoneNumberService;
import app.charge.core.RemoteFetcher;

import javax.inject.Provider;

/**
 * Provider for RemoteFetcher. AppModule2 builds a ContactNumberResolver from the context's
 * ContentResolver and the PhoneNumberService.
 */
public final class RemoteFetcherFactory implements Provider<RemoteFetcher> {
  private final AppModule2 module;

  private final Provider<Context> contextProvider;

  private final Provider<PhoneNumberService> phoneNumberProvider;

  public RemoteFetcherFactory(AppModule2 module, Provider<Context> contextProvider,
      Provider<PhoneNumberService> phoneNumberProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.phoneNumberProvider = phoneNumberProvider;
  }

  public static RemoteFetcherFactory create(AppModule2 module,
      Provider<Context> contextProvider, Provider<PhoneNumberService> phoneNumberProvider) {
    return new RemoteFetcherFactory(module, contextProvider, phoneNumberProvider);
  }

  public static RemoteFetcher provideRemoteFetcher(AppModule2 instance, Context ctx,
      PhoneNumberService phoneNumberHelper) {
    RemoteFetcher remoteFetcher = instance.provideRemoteFetcher(ctx, phoneNumberHelper);
    // rejects a null result from the module
    dagger.internal.Preconditions.checkNotNullFromProvides(remoteFetcher);
    return remoteFetcher;
  }

  @Override
  public RemoteFetcher get() {
    // The Context is resolved before the PhoneNumberService. Its ContentResolver is taken at
    // construction time, so it comes from the context resolved by this call.
    return provideRemoteFetcher(module, contextProvider.get(), phoneNumberProvider.get());
  }
}
