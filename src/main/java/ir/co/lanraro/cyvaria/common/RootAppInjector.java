/*
 * Static setters that place six ready-made dependencies into RootApp fields, one field per method.
 * Going by the code, the field written does not always match the method name.
 */
package ir.co.lanraro.cyvaria.common;

import app.analytics.EventTracker;
import app.device.ConfigManager;
import app.charge.core.SettingManager;
import app.main.feature.repository.notification.NotificationRepository;
import app.notification.ApiService;
import ir.cyvaria.settings.viewmodel.SettingViewModelFactory;

public final class RootAppInjector {
    /**
     * Stores the ApiService in RootApp's activityLifeCycleAwareHelper field.
     */
    public static void injectApiService(RootApp rootApp, ApiService apiService) {
        rootApp.activityLifeCycleAwareHelper = apiService;
    }

    /**
     * Stores the ConfigManager in the dataStore field.
     */
    public static void injectDatabase(RootApp rootApp, ConfigManager configManager) {
        rootApp.dataStore = configManager;
    }

    /**
     * Stores the EventTracker in the metrixEventHelper field.
     */
    public static void injectPreferences(RootApp rootApp, EventTracker eventTracker) {
        rootApp.metrixEventHelper = eventTracker;
    }

    /**
     * Stores the NotificationRepository in the notificationRepository field.
     */
    public static void injectAppViewModel(RootApp rootApp, NotificationRepository notificationRepository) {
        rootApp.notificationRepository = notificationRepository;
    }

    public static void injectSettingManager(RootApp rootApp, SettingManager settingManager) {
        rootApp.settingManager = settingManager;
    }

    public static void injectSettingsViewModel(RootApp rootApp, SettingViewModelFactory settingViewModelFactory) {
        rootApp.settingViewModelFactory = settingViewModelFactory;
    }
}
