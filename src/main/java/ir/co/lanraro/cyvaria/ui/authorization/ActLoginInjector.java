package ir.co.lanraro.cyvaria.ui.authorization;

import app.device.ConfigManager;

/**
 * Assigns each dependency straight into an ActLogin field.
 */
public final class ActLoginInjector {

    public static void injectConfigManager(ActLogin actLogin, ConfigManager configManager) {
        actLogin.configManager = configManager;
    }

    public static void injectViewModelFactory(ActLogin actLogin, LoginViewViewModelImpl.ViewModelFactory viewModelFactory) {
        actLogin.factory = viewModelFactory;
    }
}
