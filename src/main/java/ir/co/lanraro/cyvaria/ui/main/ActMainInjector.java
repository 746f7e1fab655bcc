/*
 * Static setters that each assign one dependency to a field of an ActMain instance. An injector
 * that builds the activity calls them. Each setter only assigns the value and none checks for
 * null. The field written need not share the setter's name.
 */
package ir.co.lanraro.cyvaria.ui.main;

import app.device.ConfigManager;
import app.charge.core.ErrorMessageHelper;
import app.charge.core.IconProvider;
import app.charge.core.SettingManager;
import app.navigation.ViewNavigationHandler;

public final class ActMainInjector {

    /**
     * Writes mainNavigator, so the setting manager is stored under that field's name.
     */
    public static void injectSettingManager(ActMain actMain, SettingManager settingManager) {
        actMain.mainNavigator = settingManager;
    }

    public static void injectViewModelFactory(ActMain actMain, MainViewViewModelImpl.ViewModelFactory viewModelFactory) {
        actMain.factory = viewModelFactory;
    }

    public static void injectErrorMessageHelper(ActMain actMain, ErrorMessageHelper errorMessageHelper) {
        actMain.errorMessageHelper = errorMessageHelper;
    }

    public static void injectConfigManager(ActMain actMain, ConfigManager configManager) {
        actMain.configManager = configManager;
    }

    public static void injectLoadingHelper(ActMain actMain, ViewNavigationHandler viewHelper) {
        actMain.viewNavigationHandler = viewHelper;
    }

    public static void injectScreenHelper(ActMain actMain, IconProvider screenHelper) {
        // The icon provider is stored in resIdMapper.
        actMain.resIdMapper = screenHelper;
    }
}
