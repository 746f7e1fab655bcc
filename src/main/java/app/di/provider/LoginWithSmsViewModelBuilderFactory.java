/*
 * Supplies the SMS login screen's ViewModelFactory by pulling seven dependencies from their own
 * providers and passing them to LoginModule.provideLoginWithSmsViewModelBuilder. The module
 * instance is held directly, while every other dependency is held as a Provider, so none of them
 * is resolved until get() runs. Each get() fetches all seven again and the module builds a new
 * factory, so this class keeps no result between calls. The static create and proxy methods let
 * component code construct the provider, or call the module, without going through get().
 */
package app.di.provider;

import app.analytics.EventTracker;
import app.device.ConfigManager;
import app.charge.core.ErrorMessageHelper;
import app.charge.core.PhoneNumberService;
import app.charge.core.SettingManager;
import app.remote.register.VerifyRepository;
import app.remote.register.RegisterRepositoryBase;
import ir.co.lanraro.cyvaria.ui.authorization.LoginWithSMSViewModel;

import javax.inject.Provider;

public final class LoginWithSmsViewModelBuilderFactory implements Provider<LoginWithSMSViewModel.ViewModelFactory> {
    /**
     * This is the module whose builder method does the construction. Unlike the fields below, it
     * is not wrapped in a Provider.
     */
    private final LoginModule loginModule;
    private final Provider<SettingManager> settingManager;
    private final Provider<ErrorMessageHelper> errorMessageHelper;
    private final Provider<RegisterRepositoryBase> registerRepository;
    private final Provider<VerifyRepository> verifyRepository;
    private final Provider<ConfigManager> configManager;
    private final Provider<PhoneNumberService> phoneNumberHelper;
    private final Provider<EventTracker> metrixEventHelper;

    /**
     * Stores the providers without calling them, so any failure in a provider only shows up later,
     * inside get().
     */
    public LoginWithSmsViewModelBuilderFactory(LoginModule loginModule, Provider<SettingManager> settingManager, Provider<ErrorMessageHelper> errorMessageHelper, Provider<RegisterRepositoryBase> registerRepository, Provider<VerifyRepository> verifyRepository, Provider<ConfigManager> configManager, Provider<PhoneNumberService> phoneNumberHelper, Provider<EventTracker> metrixEventHelper) {
        this.loginModule = loginModule;
        this.settingManager = settingManager;
        this.errorMessageHelper = errorMessageHelper;
        this.registerRepository = registerRepository;
        this.verifyRepository = verifyRepository;
        this.configManager = configManager;
        this.phoneNumberHelper = phoneNumberHelper;
        this.metrixEventHelper = metrixEventHelper;
    }

    public static LoginWithSmsViewModelBuilderFactory create(LoginModule loginModule, Provider<SettingManager> settingManager, Provider<ErrorMessageHelper> errorMessageHelper, Provider<RegisterRepositoryBase> registerRepository, Provider<VerifyRepository> verifyRepository, Provider<ConfigManager> configManager, Provider<PhoneNumberService> phoneNumberHelper, Provider<EventTracker> metrixEventHelper) {
        return new LoginWithSmsViewModelBuilderFactory(loginModule, settingManager, errorMessageHelper, registerRepository, verifyRepository, configManager, phoneNumberHelper, metrixEventHelper);
    }

    public static LoginWithSMSViewModel.ViewModelFactory proxyProvideLoginWithSmsViewModelBuilder(LoginModule instance, SettingManager settingManager, ErrorMessageHelper errorMessageHelper, RegisterRepositoryBase registerRepository, VerifyRepository verifyRepository, ConfigManager configManager, PhoneNumberService phoneNumberHelper, EventTracker metrixEventHelper) {
        LoginWithSMSViewModel.ViewModelFactory factory = instance.provideLoginWithSmsViewModelBuilder(settingManager, errorMessageHelper, registerRepository, verifyRepository, configManager, phoneNumberHelper, metrixEventHelper);
        // Throws NullPointerException if the module handed back null.
        dagger.internal.Preconditions.checkNotNullFromProvides(factory);
        return factory;
    }

    @Override
    public LoginWithSMSViewModel.ViewModelFactory get() {
        // Arguments are fetched left to right in the order the module method declares them:
        // settings, error helper, register and verify repositories, config manager, phone-number
        // service, event tracker.
        return proxyProvideLoginWithSmsViewModelBuilder(loginModule, settingManager.get(), errorMessageHelper.get(), registerRepository.get(), verifyRepository.get(), configManager.get(), phoneNumberHelper.get(), metrixEventHelper.get());
    }
}
