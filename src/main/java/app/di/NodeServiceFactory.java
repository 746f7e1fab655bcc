package app.di;

import app.charge.core.SettingManager;
import ir.cyvaria.libcore.db.DataBase;
import ir.cyvaria.libcore.db.node.NodeService;
import ir.cyvaria.libcore.db.predefined.PreDefinedService;

import javax.inject.Provider;

/**
 * Provider for NodeService. Besides a DataBase and a SettingManager it needs a PreDefinedService,
 * whose own construction also takes a DataBase and a SettingManager.
 */
public final class NodeServiceFactory implements Provider<NodeService> {
  private final DatabaseModule module;

  private final Provider<DataBase> databaseProvider;

  private final Provider<SettingManager> settingProvider;

  private final Provider<PreDefinedService> preDefinedServiceProvider;

  public NodeServiceFactory(DatabaseModule module, Provider<DataBase> databaseProvider,
      Provider<SettingManager> settingProvider, Provider<PreDefinedService> preDefinedServiceProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
    this.settingProvider = settingProvider;
    this.preDefinedServiceProvider = preDefinedServiceProvider;
  }

  public static NodeServiceFactory create(DatabaseModule module,
      Provider<DataBase> databaseProvider, Provider<SettingManager> settingProvider,
      Provider<PreDefinedService> preDefinedServiceProvider) {
    return new NodeServiceFactory(module, databaseProvider, settingProvider, preDefinedServiceProvider);
  }

  public static NodeService provideNodeService(DatabaseModule instance,
      DataBase database, SettingManager settingManager, PreDefinedService preDefinedService) {
    NodeService nodeService =
        instance.provideNodeService(database, settingManager, preDefinedService);
    // rejects a null result from the module
    dagger.internal.Preconditions.checkNotNullFromProvides(nodeService);
    return nodeService;
  }

  @Override
  public NodeService get() {
    // Providers are resolved left to right on every get(), so the PreDefinedService is requested
    // last, after the database and settings.
    return provideNodeService(module, databaseProvider.get(), settingProvider.get(), preDefinedServiceProvider.get());
  }
}
