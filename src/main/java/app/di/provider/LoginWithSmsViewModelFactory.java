/*
 * Supplies a built SMS login view model, not a factory. It resolves seven dependencies from their
 * providers and passes them to LoginModule.provideLoginWithSmsViewModel. The module is held
 * directly and the rest are held as Providers, so constructing this class resolves nothing. Every
 * get() fetches each dependency and receives a new view model from the module, so two calls yield
 * two distinct view models. The static proxy method is the single place where the module call and
 * its non-null check meet.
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

public final class LoginWithSmsViewModelFactory implements Provider<LoginWithSMSViewModel> {
    /**
     * The module that performs construction is held directly because it has no dependencies of its
     * own.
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
     * Keeps references only; the providers are first called from get().
     */
    public LoginWithSmsViewModelFactory(LoginModule loginModule, Provider<SettingManager> settingManager, Provider<ErrorMessageHelper> errorMessageHelper, Provider<RegisterRepositoryBase> registerRepository, Provider<VerifyRepository> verifyRepository, Provider<ConfigManager> configManager, Provider<PhoneNumberService> phoneNumberHelper, Provider<EventTracker> metrixEventHelper) {
        this.loginModule = loginModule;
        this.settingManager = settingManager;
        this.errorMessageHelper = errorMessageHelper;
        this.registerRepository = registerRepository;
        this.verifyRepository = verifyRepository;
        this.configManager = configManager;
        this.phoneNumberHelper = phoneNumberHelper;
        this.metrixEventHelper = metrixEventHelper;
    }

    public static LoginWithSmsViewModelFactory create(LoginModule loginModule, Provider<SettingManager> settingManager, Provider<ErrorMessageHelper> errorMessageHelper, Provider<RegisterRepositoryBase> registerRepository, Provider<VerifyRepository> verifyRepository, Provider<ConfigManager> configManager, Provider<PhoneNumberService> phoneNumberHelper, Provider<EventTracker> metrixEventHelper) {
        return new LoginWithSmsViewModelFactory(loginModule, settingManager, errorMessageHelper, registerRepository, verifyRepository, configManager, phoneNumberHelper, metrixEventHelper);
    }

    public static LoginWithSMSViewModel proxyProvideLoginWithSmsViewModel(LoginModule instance, SettingManager settingManager, ErrorMessageHelper errorMessageHelper, RegisterRepositoryBase registerRepository, VerifyRepository verifyRepository, ConfigManager configManager, PhoneNumberService phoneNumberHelper, EventTracker metrixEventHelper) {
        LoginWithSMSViewModel viewModel = instance.provideLoginWithSmsViewModel(settingManager, errorMessageHelper, registerRepository, verifyRepository, configManager, phoneNumberHelper, metrixEventHelper);
        // Rejects a null view model from the module with NullPointerException.
        dagger.internal.Preconditions.checkNotNullFromProvides(viewModel);
        return viewModel;
    }

    @Override
    public LoginWithSMSViewModel get() {
        // Each dependency is fetched again on every call, in this order: settings, error helper,
        // register and verify repositories, config manager, phone-number service, event tracker.
        return proxyProvideLoginWithSmsViewModel(loginModule, settingManager.get(), errorMessageHelper.get(), registerRepository.get(), verifyRepository.get(), configManager.get(), phoneNumberHelper.get(), metrixEventHelper.get());
    }
}
