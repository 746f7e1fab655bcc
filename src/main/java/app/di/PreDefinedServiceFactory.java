package app.di;

import app.charge.core.SettingManager;
import app.charge.core.TextNormalizer;
import ir.cyvaria.libcore.db.DataBase;
import ir.cyvaria.libcore.db.predefined.PreDefinedService;

import javax.inject.Provider;

/**
 * Provider for PreDefinedService. It depends on DataBase, SettingManager and TextNormalizer.
 * NodeServiceFactory takes a PreDefinedService provider, so a NodeService needs one of these
 * built first.
 */
public final class PreDefinedServiceFactory implements Provider<PreDefinedService> {
  private final DatabaseModule module;

  private final Provider<DataBase> databaseProvider;

  private final Provider<SettingManager> settingProvider;

  private final Provider<TextNormalizer> securityProvider;

  public PreDefinedServiceFactory(DatabaseModule module, Provider<DataBase> databaseProvider,
      Provider<SettingManager> settingProvider, Provider<TextNormalizer> securityProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
    this.settingProvider = settingProvider;
    this.securityProvider = securityProvider;
  }

  public static PreDefinedServiceFactory create(DatabaseModule module,
      Provider<DataBase> databaseProvider, Provider<SettingManager> settingProvider,
      Provider<TextNormalizer> securityProvider) {
    return new PreDefinedServiceFactory(module, databaseProvider, settingProvider, securityProvider);
  }

  public static PreDefinedService provideLocalPreDefinedService(DatabaseModule instance,
      DataBase database, SettingManager settingManager, TextNormalizer securityHelper) {
    PreDefinedService preDefinedService =
        instance.provideLocalPreDefinedService(database, settingManager, securityHelper);
    // rejects a null result from the module
    dagger.internal.Preconditions.checkNotNullFromProvides(preDefinedService);
    return preDefinedService;
  }

  @Override
  public PreDefinedService get() {
    // Resolution order is database, settings, normalizer. A failure while building the
    // SettingManager stops the call before the normalizer is requested.
    return provideLocalPreDefinedService(module, databaseProvider.get(), settingProvider.get(), securityProvider.get());
  }
}
