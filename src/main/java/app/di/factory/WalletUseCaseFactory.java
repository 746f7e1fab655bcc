package app.di.factory;

import javax.inject.Provider;

import app.services.RemoteServiceProvider;
import app.wallet.WalletUseCase;

/**
 * Supplies WalletUseCase from ServiceModule; the remote service is its only input.
 */
public final class WalletUseCaseFactory implements Provider {
  private final ServiceModule module;

  private final Provider<RemoteServiceProvider> serviceProvider;

  public WalletUseCaseFactory(ServiceModule module,
      Provider<RemoteServiceProvider> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  public static WalletUseCaseFactory create(ServiceModule module,
      Provider<RemoteServiceProvider> serviceProvider) {
    return new WalletUseCaseFactory(module, serviceProvider);
  }

  /**
   * Static so a caller holding a RemoteServiceProvider can build the use case without a provider.
   */
  public static WalletUseCase proxyProvide(ServiceModule instance,
      RemoteServiceProvider service) {
    WalletUseCase useCase = instance.createWalletUseCase(service);
    dagger.internal.Preconditions.checkNotNullFromProvides(useCase);
    return useCase;
  }

  @Override
  public WalletUseCase get() {
    // The service provider is read on every call; nothing is cached here.
    return proxyProvide(module, serviceProvider.get());
  }
}
