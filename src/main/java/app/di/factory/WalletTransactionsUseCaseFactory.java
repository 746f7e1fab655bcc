package app.di.factory;

import javax.inject.Provider;

import app.services.RemoteServiceProvider;
import app.wallet.WalletTransactionsUseCase;

/**
 * Supplies WalletTransactionsUseCase from ServiceModule; the remote service is its only input.
 */
public final class WalletTransactionsUseCaseFactory implements Provider {
  private final ServiceModule module;

  private final Provider<RemoteServiceProvider> serviceProvider;

  public WalletTransactionsUseCaseFactory(ServiceModule module,
      Provider<RemoteServiceProvider> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  public static WalletTransactionsUseCaseFactory create(ServiceModule module,
      Provider<RemoteServiceProvider> serviceProvider) {
    return new WalletTransactionsUseCaseFactory(module, serviceProvider);
  }

  /**
   * Static so a caller holding the service can build the use case without a provider.
   */
  public static WalletTransactionsUseCase proxyProvide(ServiceModule instance,
      RemoteServiceProvider service) {
    WalletTransactionsUseCase useCase = instance.createWalletTransactionsUseCase(service);
    dagger.internal.Preconditions.checkNotNullFromProvides(useCase);
    return useCase;
  }

  @Override
  public WalletTransactionsUseCase get() {
    // The service provider is read on every call; nothing is cached.
    return proxyProvide(module, serviceProvider.get());
  }
}
