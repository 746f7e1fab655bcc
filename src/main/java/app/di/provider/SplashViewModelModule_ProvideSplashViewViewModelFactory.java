/*
 * Supplies a SplashViewViewModelImpl by collecting ten dependencies from their providers and
 * passing them to SplashViewModelModule.provideSplashViewViewModel. The constructor and create
 * store the module and the ten providers without calling any of them, so resolution waits until
 * get(). get() then pulls one value from each provider, left to right in field order, and hands
 * them to the static provideSplashViewViewModel, which checks the result for null. Nothing is
 * cached, so each get() repeats the whole resolution and the module call.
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

public final class SplashViewModelModule_ProvideSplashViewViewModelFactory implements Provider<SplashViewViewModelImpl> {
    private final SplashViewModelModule module;
    private final Provider<SettingManager> settingManagerProvider;
    private final Provider<ErrorMessageHelper> errorMessageHelperProvider;
    private final Provider<UpdateHandler> updateHandlerProvider;
    /**
     * Field names follow the module's parameter names rather than the types: callHelperProvider
     * yields a UssdSender, offlineDataBaseInitializerProvider an Importer,
     * migratorAggregatorProvider a MigrationRunner, exBankCardMigratorProvider a LocalCardDbHelper
     * and exLoginDataMigratorProvider a SettingDbHelper.
     */
    private final Provider<UssdSender> callHelperProvider;
    private final Provider<ConfigRepository> configRepositoryProvider;
    private final Provider<Importer> offlineDataBaseInitializerProvider;
    private final Provider<MigrationRunner> migratorAggregatorProvider;
    private final Provider<LocalCardDbHelper> exBankCardMigratorProvider;
    private final Provider<SettingDbHelper> exLoginDataMigratorProvider;
    private final Provider<ConfigManager> configManagerProvider;

    /**
     * The parameter order here is the order used by create, the static provide method and the
     * module, so changing one needs the same change in all four.
     */
    public SplashViewModelModule_ProvideSplashViewViewModelFactory(SplashViewModelModule module, Provider<SettingManager> settingManagerProvider, Provider<ErrorMessageHelper> errorMessageHelperProvider, Provider<UpdateHandler> updateHandlerProvider, Provider<UssdSender> callHelperProvider, Provider<ConfigRepository> configRepositoryProvider, Provider<Importer> offlineDataBaseInitializerProvider, Provider<MigrationRunner> migratorAggregatorProvider, Provider<LocalCardDbHelper> exBankCardMigratorProvider, Provider<SettingDbHelper> exLoginDataMigratorProvider, Provider<ConfigManager> configManagerProvider) {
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
     * Stores the eleven arguments as passed. A null provider is not detected until get() calls it.
     */
    public static SplashViewModelModule_ProvideSplashViewViewModelFactory create(SplashViewModelModule module, Provider<SettingManager> settingManagerProvider, Provider<ErrorMessageHelper> errorMessageHelperProvider, Provider<UpdateHandler> updateHandlerProvider, Provider<UssdSender> callHelperProvider, Provider<ConfigRepository> configRepositoryProvider, Provider<Importer> offlineDataBaseInitializerProvider, Provider<MigrationRunner> migratorAggregatorProvider, Provider<LocalCardDbHelper> exBankCardMigratorProvider, Provider<SettingDbHelper> exLoginDataMigratorProvider, Provider<ConfigManager> configManagerProvider) {
        return new SplashViewModelModule_ProvideSplashViewViewModelFactory(module, settingManagerProvider, errorMessageHelperProvider, updateHandlerProvider, callHelperProvider, configRepositoryProvider, offlineDataBaseInitializerProvider, migratorAggregatorProvider, exBankCardMigratorProvider, exLoginDataMigratorProvider, configManagerProvider);
    }

    public static SplashViewViewModelImpl provideSplashViewViewModel(SplashViewModelModule module, SettingManager settingManager, ErrorMessageHelper errorMessageHelper, UpdateHandler updateHandler, UssdSender callHelper, ConfigRepository configRepository, Importer offlineDataBaseInitializer, MigrationRunner migratorAggregator, LocalCardDbHelper exBankCardMigrator, SettingDbHelper exLoginDataMigrator, ConfigManager configManager) {
        // The arguments reach the module in exactly this method's order, with no reordering.
        SplashViewViewModelImpl impl = module.provideSplashViewViewModel(settingManager, errorMessageHelper, updateHandler, callHelper, configRepository, offlineDataBaseInitializer, migratorAggregator, exBankCardMigrator, exLoginDataMigrator, configManager);
        // Converts a null view model from the module into a NullPointerException, so get() never
        // returns null.
        Preconditions.checkNotNullFromProvides(impl);
        return impl;
    }

    @Override
    public SplashViewViewModelImpl get() {
        // Calls all ten providers' get() methods on every invocation, so any cost of building
        // those dependencies is paid each time unless their own providers reuse instances.
        return provideSplashViewViewModel(module, settingManagerProvider.get(), errorMessageHelperProvider.get(), updateHandlerProvider.get(), callHelperProvider.get(), configRepositoryProvider.get(), offlineDataBaseInitializerProvider.get(), migratorAggregatorProvider.get(), exBankCardMigratorProvider.get(), exLoginDataMigratorProvider.get(), configManagerProvider.get());
    }
}
