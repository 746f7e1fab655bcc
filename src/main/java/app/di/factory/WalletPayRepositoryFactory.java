package app.di.factory;

import javax.inject.Provider;

import app.device.ConfigManager;
import app.payment.purchase.WalletPayRepository;
import app.services.RemoteServiceProvider;
import ir.cyvaria.libcore.db.importer.UssdGenerator;
import ir.cyvaria.libcore.db.phonerepository.PhoneNumberRepository;
import ir.cyvaria.libcore.db.predefined.PreDefinedService;
import ir.cyvaria.libcore.db.retry.RetryPurchaseService;

/**
 * Supplies WalletPayRepository from ServiceModule, built from the remote service, three stores,
 * ConfigManager and a UssdGenerator.
 */
public final class WalletPayRepositoryFactory implements Provider {
  private final ServiceModule module;

  private final Provider<RemoteServiceProvider> serviceProvider;

  private final Provider<RetryPurchaseService> dao1Provider;

  private final Provider<PreDefinedService> dao2Provider;

  private final Provider<PhoneNumberRepository> dao3Provider;

  private final Provider<ConfigManager> configProvider;

  private final Provider<UssdGenerator> chargerDbProvider;

  public WalletPayRepositoryFactory(ServiceModule module,
      Provider<RemoteServiceProvider> serviceProvider, Provider<RetryPurchaseService> dao1Provider,
      Provider<PreDefinedService> dao2Provider, Provider<PhoneNumberRepository> dao3Provider,
      Provider<ConfigManager> configProvider, Provider<UssdGenerator> chargerDbProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.dao1Provider = dao1Provider;
    this.dao2Provider = dao2Provider;
    this.dao3Provider = dao3Provider;
    this.configProvider = configProvider;
    this.chargerDbProvider = chargerDbProvider;
  }

  public static WalletPayRepositoryFactory create(ServiceModule module,
      Provider<RemoteServiceProvider> serviceProvider, Provider<RetryPurchaseService> dao1Provider,
      Provider<PreDefinedService> dao2Provider, Provider<PhoneNumberRepository> dao3Provider,
      Provider<ConfigManager> configProvider, Provider<UssdGenerator> chargerDbProvider) {
    return new WalletPayRepositoryFactory(module, serviceProvider, dao1Provider, dao2Provider, dao3Provider, configProvider, chargerDbProvider);
  }

  /**
   * The three stores share no type, so a swap between them fails to compile. The order must still
   * follow createWalletPayRepository: RetryPurchaseService, PreDefinedService, then
   * PhoneNumberRepository.
   */
  public static WalletPayRepository proxyProvide(ServiceModule instance, RemoteServiceProvider service,
      RetryPurchaseService dao1, PreDefinedService dao2, PhoneNumberRepository dao3,
      ConfigManager config, UssdGenerator charDb) {
    WalletPayRepository walletPayRepository = instance.createWalletPayRepository(service, dao1, dao2, dao3, config, charDb);
    dagger.internal.Preconditions.checkNotNullFromProvides(walletPayRepository);
    return walletPayRepository;
  }

  @Override
  public WalletPayRepository get() {
    // All six providers are read on every call, so a new WalletPayRepository and possibly new
    // dependencies come from each call.
    return proxyProvide(module, serviceProvider.get(), dao1Provider.get(), dao2Provider.get(), dao3Provider.get(), configProvider.get(), chargerDbProvider.get());
  }
}
