package app.di;

import app.charge.core.AssetReader;
import app.charge.core.JsonConverter;
import app.charge.core.SettingManager;
import ir.cyvaria.libcore.db.DataBase;
import ir.cyvaria.libcore.db.card.BankRepository;
import ir.cyvaria.libcore.db.importer.Importer;

import javax.inject.Provider;

/**
 * Provider for Importer. It needs five inputs: settings, a BankRepository, the DataBase, an
 * asset reader and a JSON converter.
 */
public final class ImporterFactory implements Provider<Importer> {
  private final DatabaseModule module;

  private final Provider<SettingManager> settingProvider;

  private final Provider<BankRepository> bankRepositoryProvider;

  private final Provider<DataBase> databaseProvider;

  private final Provider<AssetReader> assetProvider;

  private final Provider<JsonConverter> serializationProvider;

  public ImporterFactory(DatabaseModule module, Provider<SettingManager> settingProvider,
      Provider<BankRepository> bankRepositoryProvider, Provider<DataBase> databaseProvider,
      Provider<AssetReader> assetProvider, Provider<JsonConverter> serializationProvider) {
    this.module = module;
    this.settingProvider = settingProvider;
    this.bankRepositoryProvider = bankRepositoryProvider;
    this.databaseProvider = databaseProvider;
    this.assetProvider = assetProvider;
    this.serializationProvider = serializationProvider;
  }

  public static ImporterFactory create(DatabaseModule module,
      Provider<SettingManager> settingProvider, Provider<BankRepository> bankRepositoryProvider,
      Provider<DataBase> databaseProvider, Provider<AssetReader> assetProvider,
      Provider<JsonConverter> serializationProvider) {
    return new ImporterFactory(module, settingProvider, bankRepositoryProvider, databaseProvider, assetProvider, serializationProvider);
  }

  /**
   * Arguments keep the module's order: settings, bank repository, database, asset reader, JSON
   * converter. All five types differ, so a misordered call fails to compile.
   */
  public static Importer provideImporter(DatabaseModule instance,
      SettingManager setting, BankRepository bankService, DataBase database, AssetReader assetHelper, JsonConverter serializationHelper) {
    Importer service = instance.provideImporter(setting, bankService, database, assetHelper, serializationHelper);
    // rejects a null result from the module
    dagger.internal.Preconditions.checkNotNullFromProvides(service);
    return service;
  }

  @Override
  public Importer get() {
    // Every get() resolves all five providers in argument order before the module is asked. An
    // exception in any provider stops the remaining ones.
    return provideImporter(module, settingProvider.get(), bankRepositoryProvider.get(), databaseProvider.get(), assetProvider.get(), serializationProvider.get());
  }
}
