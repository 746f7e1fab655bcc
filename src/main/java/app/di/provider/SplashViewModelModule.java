package app.di.provider;

import app.device.ConfigManager;
import app.charge.core.CallHelper;
import app.charge.core.ErrorMessageHelper;
import app.charge.core.SettingManager;
import app.remote.config.ConfigRepository;
import app.remote.update.UpdateHandler;
import ir.co.lanraro.cyvaria.ui.splash.SplashViewViewModelImpl;
import ir.cyvaria.libcore.db.migration.ExBankCardMigrator;
import ir.cyvaria.libcore.db.migration.ExLoginDataMigrator;
import ir.cyvaria.libcore.db.migration.MigratorAggregator;
import ir.cyvaria.libcore.db.offline.OfflineDataBaseInitializer;

/**
 * Builds the splash view model or its Factory from the same ten dependencies in the same order.
 * Keep both methods in step when a dependency is added or removed.
 */
public final class SplashViewModelModule {

    /**
     * Returns a new instance on every call, and nothing is cached here.
     */
    public final SplashViewViewModelImpl provideSplashViewViewModel(SettingManager settingManager, ErrorMessageHelper errorMessageHelper, UpdateHandler updateHandler, CallHelper callHelper, ConfigRepository configRepository, OfflineDataBaseInitializer offlineDataBaseInitializer, MigratorAggregator migratorAggregator, ExBankCardMigrator exBankCardMigrator, ExLoginDataMigrator exLoginDataMigrator, ConfigManager configManager) {
        return new SplashViewViewModelImpl(settingManager, errorMessageHelper, updateHandler, callHelper, configRepository, offlineDataBaseInitializer, migratorAggregator, exBankCardMigrator, exLoginDataMigrator, configManager);
    }

    /**
     * Like the method above, this creates a new object per call and does not check its arguments
     * for null.
     */
    public final SplashViewViewModelImpl.Factory provideSplashViewViewModelFactory(SettingManager settingManager, ErrorMessageHelper errorMessageHelper, UpdateHandler updateHandler, CallHelper callHelper, ConfigRepository configRepository, OfflineDataBaseInitializer offlineDataBaseInitializer, MigratorAggregator migratorAggregator, ExBankCardMigrator exBankCardMigrator, ExLoginDataMigrator exLoginDataMigrator, ConfigManager configManager) {
        return new SplashViewViewModelImpl.Factory(settingManager, errorMessageHelper, updateHandler, callHelper, configRepository, offlineDataBaseInitializer, migratorAggregator, exBankCardMigrator, exLoginDataMigrator, configManager);
    }
}
