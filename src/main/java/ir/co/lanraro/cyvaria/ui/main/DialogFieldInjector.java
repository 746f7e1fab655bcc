/*
 * Static setters that assign a view-model factory, a USSD sender and a config manager to fields of
 * a MainFragment, one field per setter, with no null checks.
 */
package ir.co.lanraro.cyvaria.ui.main;

import app.device.ConfigManager;
import app.charge.core.UssdSender;

public final class DialogFieldInjector {

    public static void injectViewModelFactory(MainFragment mainFragment, MainViewViewModelImpl.ViewModelFactory viewModelFactory) {
        mainFragment.factory = viewModelFactory;
    }

    public static void injectCallHelper(MainFragment mainFragment, UssdSender ussdSender) {
        mainFragment.callHelper = ussdSender;
    }

    public static void injectConfigManager(MainFragment mainFragment, ConfigManager configManager) {
        mainFragment.configManager = configManager;
    }
}
