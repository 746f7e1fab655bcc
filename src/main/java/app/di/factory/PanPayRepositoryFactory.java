package app.di.factory;

import javax.inject.Provider;

import dagger.internal.Preconditions;

import app.device.ConfigManager;
import app.services.RemoteServiceProvider;
import app.payment.purchase.PanPayRepository;

import ir.cyvaria.libcore.db.importer.UssdGenerator;
import ir.cyvaria.libcore.db.card.CardRepository;
import ir.cyvaria.libcore.db.phonerepository.PhoneNumberRepository;
import ir.cyvaria.libcore.db.predefined.PreDefinedService;
import ir.cyvaria.libcore.db.retry.RetryPurchaseService;

/**
 * Dagger-style factory for PanPayRepository. Each get() resolves all seven dependencies again and asks
 * the module for a new instance, so nothing is cached here.
 */
public final class PanPayRepositoryFactory
  implements Provider<PanPayRepository>
{
  private final ServiceModule module;
  private final Provider<RemoteServiceProvider> remoteServiceProvider;
  private final Provider<RetryPurchaseService> dbProvider;
  private final Provider<PreDefinedService> cacheProvider;
  private final Provider<CardRepository> sessionProvider;
  private final Provider<PhoneNumberRepository> cardProvider;
  private final Provider<ConfigManager> configProvider;
  private final Provider<UssdGenerator> settingProvider;
  
  /**
   * Field names do not match their types (dbProvider holds RetryPurchaseService, for example). The
   * parameter order must stay aligned with provideRepository and with the module's
   * createPanPayRepository.
   */
  public PanPayRepositoryFactory(ServiceModule module, Provider<RemoteServiceProvider> remoteServiceProvider, Provider<RetryPurchaseService> dbProvider, Provider<PreDefinedService> cacheProvider, Provider<CardRepository> sessionProvider, Provider<PhoneNumberRepository> cardProvider, Provider<ConfigManager> configProvider, Provider<UssdGenerator> settingProvider)
  {
    this.module = module;
    this.remoteServiceProvider = remoteServiceProvider;
    this.dbProvider = dbProvider;
    this.cacheProvider = cacheProvider;
    this.sessionProvider = sessionProvider;
    this.cardProvider = cardProvider;
    this.configProvider = configProvider;
    this.settingProvider = settingProvider;
  }
  
  /**
   * Static counterpart of the constructor. It takes the same providers in the same order.
   */
  public static PanPayRepositoryFactory create(ServiceModule module, Provider<RemoteServiceProvider> remoteServiceProvider, Provider<RetryPurchaseService> dbProvider, Provider<PreDefinedService> cacheProvider, Provider<CardRepository> sessionProvider, Provider<PhoneNumberRepository> cardProvider, Provider<ConfigManager> configProvider, Provider<UssdGenerator> settingProvider)
  {
    return new PanPayRepositoryFactory(module, remoteServiceProvider, dbProvider, cacheProvider, sessionProvider, cardProvider, configProvider, settingProvider);
  }
  
  /**
   * Static so generated code can build the service from already-resolved values without going
   * through a Provider.
   */
  public static PanPayRepository provideRepository(ServiceModule module, RemoteServiceProvider remoteServiceProvider, RetryPurchaseService retryPurchaseService, PreDefinedService preDefinedService, CardRepository cardRepository, PhoneNumberRepository phoneNumberRepository, ConfigManager configManager, UssdGenerator ussdGenerator)
  {
    PanPayRepository panPayRepository = module.createPanPayRepository(remoteServiceProvider, retryPurchaseService, preDefinedService, cardRepository, phoneNumberRepository, configManager, ussdGenerator);
    Preconditions.checkNotNullFromProvides(panPayRepository);
    return panPayRepository;
  }
  
  @Override
  public PanPayRepository get()
  {
    // Every call to get() invokes each provider again, so scoping is decided by those providers,
    // not by this factory.
    return provideRepository(module, remoteServiceProvider.get(), dbProvider.get(), cacheProvider.get(), sessionProvider.get(), cardProvider.get(), configProvider.get(), settingProvider.get());
  }
}
