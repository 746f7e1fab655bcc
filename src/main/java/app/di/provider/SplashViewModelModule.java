/*
 * Builds the splash screen objects. provideSplashViewViewModel constructs a
 * SplashViewViewModelImpl and provideSplashViewViewModelFactory a
 * SplashViewViewModelImpl.ViewModelFactory, both from the same ten dependencies in the same order.
 * The class has no fields, so each call depends only on its arguments and returns a newly
 * constructed object. The two splash provider classes below call these methods after fetching the
 * ten dependencies, and they reject a null result.
 */
package app.di.provider;

import app.device.ConfigManager;
import app.charge.core.UssdSender;
import app.charge.core.ErrorMessageHelper;
import app.charge.core.SettingManager;
import app.data.repository.ConfigRepository;
import app.download.UpdateHandler;
import ir.co.lanraro.cyvaria.ui.splash.SplashViewViewModelImpl;
import ir.cyvaria.libcore.db.migration.LocalCardDbHelper;
import ir.cyvaria.libcore.db.migration.SettingDbHelper;
import ir.cyvaria.libcore.db.migration.MigrationRunner;
import ir.cyvaria.libcore.db.importer.Importer;

public final class SplashViewModelModule {

    /**
     * All ten arguments go to the constructor positionally, in the order received. A parameter
     * name such as callHelper names a UssdSender, not a separate type.
     */
    public final SplashViewViewModelImpl provideSplashViewViewModel(SettingManager settingManager, ErrorMessageHelper errorMessageHelper, UpdateHandler updateHandler, UssdSender callHelper, ConfigRepository configRepository, Importer offlineDataBaseInitializer, MigrationRunner migratorAggregator, LocalCardDbHelper exBankCardMigrator, SettingDbHelper exLoginDataMigrator, ConfigManager configManager) {
        return new SplashViewViewModelImpl(settingManager, errorMessageHelper, updateHandler, callHelper, configRepository, offlineDataBaseInitializer, migratorAggregator, exBankCardMigrator, exLoginDataMigrator, configManager);
    }

    public final SplashViewViewModelImpl.ViewModelFactory provideSplashViewViewModelFactory(SettingManager settingManager, ErrorMessageHelper errorMessageHelper, UpdateHandler updateHandler, UssdSender callHelper, ConfigRepository configRepository, Importer offlineDataBaseInitializer, MigrationRunner migratorAggregator, LocalCardDbHelper exBankCardMigrator, SettingDbHelper exLoginDataMigrator, ConfigManager configManager) {
        return new SplashViewViewModelImpl.ViewModelFactory(settingManager, errorMessageHelper, updateHandler, callHelper, configRepository, offlineDataBaseInitializer, migratorAggregator, exBankCardMigrator, exLoginDataMigrator, configManager);
    }
}
