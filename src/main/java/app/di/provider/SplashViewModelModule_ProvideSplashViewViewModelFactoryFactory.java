/*
 * Supplies SplashViewViewModelImpl.ViewModelFactory objects through
 * SplashViewModelModule.provideSplashViewViewModelFactory. It holds the module and ten dependency
 * providers from construction on, but calls none of them until get(). get() resolves each
 * dependency in field order and passes the values to the static provideSplashViewViewModelFactory.
 * That method forwards them to the module and fails with a NullPointerException if the module
 * returns null. Fields, constructor, create and get() follow the same layout as the splash view
 * model provider.
 */
package app.di.provider;

import app.device.ConfigManager;
import app.charge.core.UssdSender;
import app.charge.core.ErrorMessageHelper;
import app.charge.core.SettingManager;
import app.data.repository.ConfigRepository;
import app.download.UpdateHandler;
import dagger.internal.Preconditions;
import ir.co.lanraro.cyvaria.ui.splash.SplashViewViewModelImpl;
import ir.cyvaria.libcore.db.migration.LocalCardDbHelper;
import ir.cyvaria.libcore.db.migration.SettingDbHelper;
import ir.cyvaria.libcore.db.migration.MigrationRunner;
import ir.cyvaria.libcore.db.importer.Importer;

import javax.inject.Provider;

/**
 * Provider for SplashViewViewModelImpl.ViewModelFactory, taking the same ten dependencies as the view model
 * provider. Each get() asks the module for a new Factory.
 */
public final class SplashViewModelModule_ProvideSplashViewViewModelFactoryFactory implements Provider<SplashViewViewModelImpl.ViewModelFactory> {
    /**
     * Holds the module whose provideSplashViewViewModelFactory does the construction. It is never
     * replaced after the constructor.
     */
    private final SplashViewModelModule module;
    private final Provider<SettingManager> settingManagerProvider;
    private final Provider<ErrorMessageHelper> errorMessageHelperProvider;
    private final Provider<UpdateHandler> updateHandlerProvider;
    /**
     * As in the splash view model provider, the field names come from the module's parameters.
     * callHelperProvider holds a UssdSender provider, offlineDataBaseInitializerProvider an
     * Importer one and migratorAggregatorProvider a MigrationRunner one. The two ex-prefixed
     * fields provide LocalCardDbHelper and SettingDbHelper.
     */
    private final Provider<UssdSender> callHelperProvider;
    private final Provider<ConfigRepository> configRepositoryProvider;
    private final Provider<Importer> offlineDataBaseInitializerProvider;
    private final Provider<MigrationRunner> migratorAggregatorProvider;
    private final Provider<LocalCardDbHelper> exBankCardMigratorProvider;
    private final Provider<SettingDbHelper> exLoginDataMigratorProvider;
    /**
     * Last dependency, which the module receives as its tenth argument.
     */
    private final Provider<ConfigManager> configManagerProvider;

    /**
     * Only assigns fields. No provider is invoked, so building this object does not touch the
     * dependencies.
     */
    public SplashViewModelModule_ProvideSplashViewViewModelFactoryFactory(SplashViewModelModule module, Provider<SettingManager> settingManagerProvider, Provider<ErrorMessageHelper> errorMessageHelperProvider, Provider<UpdateHandler> updateHandlerProvider, Provider<UssdSender> callHelperProvider, Provider<ConfigRepository> configRepositoryProvider, Provider<Importer> offlineDataBaseInitializerProvider, Provider<MigrationRunner> migratorAggregatorProvider, Provider<LocalCardDbHelper> exBankCardMigratorProvider, Provider<SettingDbHelper> exLoginDataMigratorProvider, Provider<ConfigManager> configManagerProvider) {
        this.module = module;
        this.settingManagerProvider = settingManagerProvider;
        this.errorMessageHelperProvider = errorMessageHelperProvider;
        this.updateHandlerProvider = updateHandlerProvider;
        this.callHelperProvider = callHelperProvider;
        this.configRepositoryProvider = configRepositoryProvider;
        this.offlineDataBaseInitializerProvider = offlineDataBaseInitializerProvider;
        this.migratorAggregatorProvider = migratorAggregatorProvider;
        this.exBankCardMigratorProvider = exBankCardMigratorProvider;
        this.exLoginDataMigratorProvider = exLoginDataMigratorProvider;
        this.configManagerProvider = configManagerProvider;
    }

    /**
     * Static form of the constructor, with the identical eleven-argument order.
     */
    public static SplashViewModelModule_ProvideSplashViewViewModelFactoryFactory create(SplashViewModelModule module, Provider<SettingManager> settingManagerProvider, Provider<ErrorMessageHelper> errorMessageHelperProvider, Provider<UpdateHandler> updateHandlerProvider, Provider<UssdSender> callHelperProvider, Provider<ConfigRepository> configRepositoryProvider, Provider<Importer> offlineDataBaseInitializerProvider, Provider<MigrationRunner> migratorAggregatorProvider, Provider<LocalCardDbHelper> exBankCardMigratorProvider, Provider<SettingDbHelper> exLoginDataMigratorProvider, Provider<ConfigManager> configManagerProvider) {
        return new SplashViewModelModule_ProvideSplashViewViewModelFactoryFactory(module, settingManagerProvider, errorMessageHelperProvider, updateHandlerProvider, callHelperProvider, configRepositoryProvider, offlineDataBaseInitializerProvider, migratorAggregatorProvider, exBankCardMigratorProvider, exLoginDataMigratorProvider, configManagerProvider);
    }

    public static SplashViewViewModelImpl.ViewModelFactory provideSplashViewViewModelFactory(SplashViewModelModule module, SettingManager settingManager, ErrorMessageHelper errorMessageHelper, UpdateHandler updateHandler, UssdSender callHelper, ConfigRepository configRepository, Importer offlineDataBaseInitializer, MigrationRunner migratorAggregator, LocalCardDbHelper exBankCardMigrator, SettingDbHelper exLoginDataMigrator, ConfigManager configManager) {
        // Arguments are forwarded to the module in the order received. Since all ten parameter
        // types differ, a misplaced argument would not compile.
        SplashViewViewModelImpl.ViewModelFactory factory = module.provideSplashViewViewModelFactory(settingManager, errorMessageHelper, updateHandler, callHelper, configRepository, offlineDataBaseInitializer, migratorAggregator, exBankCardMigrator, exLoginDataMigrator, configManager);
        // A null Factory from the module ends in a NullPointerException here.
        Preconditions.checkNotNullFromProvides(factory);
        return factory;
    }

    @Override
    public SplashViewViewModelImpl.ViewModelFactory get() {
        // The ten provider calls run left to right on every invocation and their results are not
        // kept, so each call depends on what the providers return at that moment.
        return provideSplashViewViewModelFactory(module, settingManagerProvider.get(), errorMessageHelperProvider.get(), updateHandlerProvider.get(), callHelperProvider.get(), configRepositoryProvider.get(), offlineDataBaseInitializerProvider.get(), migratorAggregatorProvider.get(), exBankCardMigratorProvider.get(), exLoginDataMigratorProvider.get(), configManagerProvider.get());
    }
}
