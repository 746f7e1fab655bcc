/*
 * Writes each of ActSplash's four injectable fields from outside the class, one static setter per
 * field, with no checks.
 */
package ir.co.lanraro.cyvaria.ui.splash;

import app.charge.core.SettingManager;
import app.charge.core.UssdSender;
import app.device.ConfigManager;

public final class SplashInjector {

    /**
     * Setting a field here is what lets the matching ActSplash getter return instead of throwing;
     * passing null leaves it throwing.
     */
    public static void setCallHelper(ActSplash splash, UssdSender callHelper){
        splash.callHelper = callHelper;
    }

    public static void setConfigManager(ActSplash splash, ConfigManager configManager){
        splash.configManager = configManager;
    }

    public static void setViewModelFactory(ActSplash splash, SplashViewViewModelImpl.ViewModelFactory factory){
        splash.factory = factory;
    }

    public static void setSettingManager(ActSplash splash, SettingManager settingManager){
        splash.settingManager = settingManager;
    }
}
