/*
 * Assigns the SettingManager to the application's public appSettings field, which logCrash reads
 * later.
 */
package app.ui.base;

import app.charge.core.SettingManager;

public final class AppSettingsInjector {
    public static void setAppSettings(BaseApplication baseApplication, SettingManager appSettings) {
        baseApplication.appSettings = appSettings;
    }
}
