package app.di;

import app.charge.core.TextNormalizer;
import ir.cyvaria.libcore.db.DataBase;
import ir.cyvaria.libcore.db.retry.RetryPurchaseService;

import javax.inject.Provider;

/**
 * Provider for RetryPurchaseService. Unlike the card and account factories, its parameters put the
 * TextNormalizer before the DataBase, matching DatabaseModule.provideLocalCacheService.
 */
public final class RetryPurchaseServiceFactory implements Provider<RetryPurchaseService> {
  private final DatabaseModule module;

  private final Provider<TextNormalizer> securityProvider;

  private final Provider<DataBase> databaseProvider;

  public RetryPurchaseServiceFactory(DatabaseModule module, Provider<TextNormalizer> securityProvider,
      Provider<DataBase> databaseProvider) {
    this.module = module;
    this.securityProvider = securityProvider;
    this.databaseProvider = databaseProvider;
  }

  public static RetryPurchaseServiceFactory create(DatabaseModule module,
      Provider<TextNormalizer> securityProvider, Provider<DataBase> databaseProvider) {
    return new RetryPurchaseServiceFactory(module, securityProvider, databaseProvider);
  }

  public static RetryPurchaseService provideLocalCacheService(DatabaseModule instance,
      TextNormalizer securityHelper, DataBase database) {
    RetryPurchaseService retryPurchaseService =
        instance.provideLocalCacheService(securityHelper, database);
    // rejects a null result from the module
    dagger.internal.Preconditions.checkNotNullFromProvides(retryPurchaseService);
    return retryPurchaseService;
  }

  @Override
  public RetryPurchaseService get() {
    // So on each get() the normalizer is resolved before the database. Any reordering here must
    // keep the module's parameter order.
    return provideLocalCacheService(module, securityProvider.get(), databaseProvider.get());
  }
}
