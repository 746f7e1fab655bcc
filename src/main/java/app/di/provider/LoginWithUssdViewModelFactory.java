/*
 * Supplies a built USSD login view model by fetching seven dependencies from their providers and
 * passing them to LoginModule.provideLoginWithUssdViewModel. Its dependency order starts with the
 * register and verify repositories and the config manager, and it includes a USSD sender. This
 * order matches the module method, not the SMS providers. Nothing is cached: each get() resolves
 * every provider and the module constructs a new view model. The static create and proxy methods
 * let component code build the provider, or reach the module, without calling get().
 */
package app.di.provider;

import app.analytics.EventTracker;
import app.device.ConfigManager;
import app.charge.core.ErrorMessageHelper;
import app.charge.core.SettingManager;
import app.charge.core.UssdSender;
import app.remote.register.VerifyRepository;
import app.remote.register.RegisterRepositoryBase;
import ir.co.lanraro.cyvaria.ui.authorization.LoginWithUSSDViewModel;

import javax.inject.Provider;

public final class LoginWithUssdViewModelFactory implements Provider<LoginWithUSSDViewModel> {
    private final LoginModule loginModule;
    private final Provider<RegisterRepositoryBase> registerRepository;
    private final Provider<VerifyRepository> verifyRepository;
    private final Provider<ConfigManager> configManager;
    /**
     * Provider for the USSD sender, which the module passes to the view model as its call helper.
     */
    private final Provider<UssdSender> callHelper;
    private final Provider<SettingManager> settingManager;
    private final Provider<ErrorMessageHelper> errorMessageHelper;
    private final Provider<EventTracker> metrixEventHelper;

    /**
     * Only stores the providers; none of them is called until get().
     */
    public LoginWithUssdViewModelFactory(LoginModule loginModule, Provider<RegisterRepositoryBase> registerRepository, Provider<VerifyRepository> verifyRepository, Provider<ConfigManager> configManager, Provider<UssdSender> callHelper, Provider<SettingManager> settingManager, Provider<ErrorMessageHelper> errorMessageHelper, Provider<EventTracker> metrixEventHelper) {
        this.loginModule = loginModule;
        this.registerRepository = registerRepository;
        this.verifyRepository = verifyRepository;
        this.configManager = configManager;
        this.callHelper = callHelper;
        this.settingManager = settingManager;
        this.errorMessageHelper = errorMessageHelper;
        this.metrixEventHelper = metrixEventHelper;
    }

    public static LoginWithUssdViewModelFactory create(LoginModule loginModule, Provider<RegisterRepositoryBase> registerRepository, Provider<VerifyRepository> verifyRepository, Provider<ConfigManager> configManager, Provider<UssdSender> callHelper, Provider<SettingManager> settingManager, Provider<ErrorMessageHelper> errorMessageHelper, Provider<EventTracker> metrixEventHelper) {
        return new LoginWithUssdViewModelFactory(loginModule, registerRepository, verifyRepository, configManager, callHelper, settingManager, errorMessageHelper, metrixEventHelper);
    }

    public static LoginWithUSSDViewModel proxyProvideLoginWithUssdViewModel(LoginModule instance, RegisterRepositoryBase registerRepository, VerifyRepository verifyRepository, ConfigManager configManager, UssdSender callHelper, SettingManager settingManager, ErrorMessageHelper errorMessageHelper, EventTracker metrixEventHelper) {
        LoginWithUSSDViewModel viewModel = instance.provideLoginWithUssdViewModel(registerRepository, verifyRepository, configManager, callHelper, settingManager, errorMessageHelper, metrixEventHelper);
        // Throws NullPointerException here if the module returned null.
        dagger.internal.Preconditions.checkNotNullFromProvides(viewModel);
        return viewModel;
    }

    @Override
    public LoginWithUSSDViewModel get() {
        // Providers are called left to right in the module's parameter order: repositories, config
        // manager, USSD sender, settings, error helper, event tracker.
        return proxyProvideLoginWithUssdViewModel(loginModule, registerRepository.get(), verifyRepository.get(), configManager.get(), callHelper.get(), settingManager.get(), errorMessageHelper.get(), metrixEventHelper.get());
    }
}
