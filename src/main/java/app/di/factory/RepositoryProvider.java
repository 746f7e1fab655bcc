package app.di.factory;

import javax.inject.Provider;

import dagger.internal.Preconditions;

import app.device.ConfigManager;
import app.services.RemoteServiceProvider;
import app.payment.purchase.OrderService;

import ir.cyvaria.libcore.db.importer.JsonSerializer;
import ir.cyvaria.libcore.db.card.CardRepository;
import ir.cyvaria.libcore.db.phonerepository.PhoneNumberRepository;
import ir.cyvaria.libcore.db.predefined.PreDefinedService;
import ir.cyvaria.libcore.db.retry.RetryPurchaseService;

/**
 * Dagger-style factory for OrderService. Each get() resolves all seven dependencies again and asks
 * the module for a new instance, so nothing is cached here.
 */
public final class RepositoryProvider
  implements Provider<OrderService>
{
  private final ServiceModule module;
  private final Provider<RemoteServiceProvider> remoteServiceProvider;
  private final Provider<RetryPurchaseService> dbProvider;
  private final Provider<PreDefinedService> cacheProvider;
  private final Provider<CardRepository> sessionProvider;
  private final Provider<PhoneNumberRepository> cardProvider;
  private final Provider<ConfigManager> configProvider;
  private final Provider<JsonSerializer> settingProvider;
  
  /**
   * Field names do not match their types (dbProvider holds RetryPurchaseService, for example). The
   * parameter order must stay aligned with provideRepository and with the module's
   * createOrderService.
   */
  public RepositoryProvider(ServiceModule module, Provider<RemoteServiceProvider> remoteServiceProvider, Provider<RetryPurchaseService> dbProvider, Provider<PreDefinedService> cacheProvider, Provider<CardRepository> sessionProvider, Provider<PhoneNumberRepository> cardProvider, Provider<ConfigManager> configProvider, Provider<JsonSerializer> settingProvider)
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
  public static RepositoryProvider create(ServiceModule module, Provider<RemoteServiceProvider> remoteServiceProvider, Provider<RetryPurchaseService> dbProvider, Provider<PreDefinedService> cacheProvider, Provider<CardRepository> sessionProvider, Provider<PhoneNumberRepository> cardProvider, Provider<ConfigManager> configProvider, Provider<JsonSerializer> settingProvider)
  {
    return new RepositoryProvider(module, remoteServiceProvider, dbProvider, cacheProvider, sessionProvider, cardProvider, configProvider, settingProvider);
  }
  
  /**
   * Static so generated code can build the service from already-resolved values without going
   * through a Provider.
   */
  public static OrderService provideRepository(ServiceModule module, RemoteServiceProvider remoteServiceProvider, RetryPurchaseService retryPurchaseService, PreDefinedService preDefinedService, CardRepository cardRepository, PhoneNumberRepository phoneNumberRepository, ConfigManager configManager, JsonSerializer jsonSerializer)
  {
    OrderService orderService = module.createOrderService(remoteServiceProvider, retryPurchaseService, preDefinedService, cardRepository, phoneNumberRepository, configManager, jsonSerializer);
    Preconditions.checkNotNullFromProvides(orderService);
    return orderService;
  }
  
  @Override
  public OrderService get()
  {
    // Every call to get() invokes each provider again, so scoping is decided by those providers,
    // not by this factory.
    return provideRepository(module, remoteServiceProvider.get(), dbProvider.get(), cacheProvider.get(), sessionProvider.get(), cardProvider.get(), configProvider.get(), settingProvider.get());
  }
}
