package app.di.factory;

import javax.inject.Provider;

import app.charge.core.JsonConverter;
import app.charge.core.SettingManager;
import app.device.ConfigManager;
import app.dialog.DialogShower;
import app.payment.purchase.WalletChargeRepository;
import app.services.RemoteServiceProvider;
import ir.cyvaria.libcore.db.card.CardRepository;
import ir.cyvaria.libcore.db.importer.UssdGenerator;

/**
 * Supplies WalletChargeRepository from ServiceModule, which needs seven inputs: the remote service,
 * ConfigManager, UssdGenerator, SettingManager, CardRepository, JsonConverter and DialogShower.
 */
public final class WalletChargeRepositoryFactory implements Provider {
  private final ServiceModule module;

  private final Provider<RemoteServiceProvider> serviceProvider;

  private final Provider<ConfigManager> configProvider;

  private final Provider<UssdGenerator> chargerDbProvider;

  private final Provider<SettingManager> settingProvider;

  private final Provider<CardRepository> dbProvider;

  private final Provider<JsonConverter> userProvider;

  private final Provider<DialogShower> sessionProvider;

  public WalletChargeRepositoryFactory(ServiceModule module,
      Provider<RemoteServiceProvider> serviceProvider, Provider<ConfigManager> configProvider,
      Provider<UssdGenerator> chargerDbProvider, Provider<SettingManager> settingProvider,
      Provider<CardRepository> dbProvider, Provider<JsonConverter> userProvider,
      Provider<DialogShower> sessionProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.configProvider = configProvider;
    this.chargerDbProvider = chargerDbProvider;
    this.settingProvider = settingProvider;
    this.dbProvider = dbProvider;
    this.userProvider = userProvider;
    this.sessionProvider = sessionProvider;
  }

  public static WalletChargeRepositoryFactory create(ServiceModule module,
      Provider<RemoteServiceProvider> serviceProvider, Provider<ConfigManager> configProvider,
      Provider<UssdGenerator> chargerDbProvider, Provider<SettingManager> settingProvider,
      Provider<CardRepository> dbProvider, Provider<JsonConverter> userProvider,
      Provider<DialogShower> sessionProvider) {
    return new WalletChargeRepositoryFactory(module, serviceProvider, configProvider, chargerDbProvider, settingProvider, dbProvider, userProvider, sessionProvider);
  }

  /**
   * Arguments are passed by position, and several are kept under names that differ from their
   * types. The compiler catches a swap between different types, but the order must still match
   * createWalletChargeRepository.
   */
  public static WalletChargeRepository proxyProvide(ServiceModule instance, RemoteServiceProvider service,
      ConfigManager config, UssdGenerator dao1, SettingManager setting, CardRepository dbDao,
      JsonConverter user, DialogShower session) {
    WalletChargeRepository walletChargeRepository = instance.createWalletChargeRepository(service, config, dao1, setting, dbDao, user, session);
    dagger.internal.Preconditions.checkNotNullFromProvides(walletChargeRepository);
    return walletChargeRepository;
  }

  @Override
  public WalletChargeRepository get() {
    // All seven providers are read on every call and in parameter order, so any provider with side
    // effects runs each time.
    return proxyProvide(module, serviceProvider.get(), configProvider.get(), chargerDbProvider.get(), settingProvider.get(), dbProvider.get(), userProvider.get(), sessionProvider.get());
  }
}
