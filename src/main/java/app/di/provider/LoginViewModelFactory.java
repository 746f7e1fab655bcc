/*
 * Supplies a ready login view model rather than a factory. It draws settings, the error-message
 * helper and the event tracker from their providers and passes them to
 * LoginModule.provideLoginViewModel. Nothing is stored between calls, so every get() fetches the
 * three dependencies and receives a new view model from the module. create builds this provider
 * from the module and the dependency providers, and the static proxy wraps the module call with a
 * non-null check.
 */
package app.di.provider;

import app.analytics.EventTracker;
import app.charge.core.ErrorMessageHelper;
import app.charge.core.SettingManager;
import ir.co.lanraro.cyvaria.ui.authorization.LoginViewViewModelImpl;

import javax.inject.Provider;

public final class LoginViewModelFactory implements Provider<LoginViewViewModelImpl> {
    private final LoginModule loginModule;
    private final Provider<SettingManager> settingManager;
    private final Provider<ErrorMessageHelper> errorMessageHelper;
    private final Provider<EventTracker> metrixEventHelper;

    public LoginViewModelFactory(LoginModule loginModule, Provider<SettingManager> settingManager, Provider<ErrorMessageHelper> errorMessageHelper, Provider<EventTracker> metrixEventHelper) {
        this.loginModule = loginModule;
        this.settingManager = settingManager;
        this.errorMessageHelper = errorMessageHelper;
        this.metrixEventHelper = metrixEventHelper;
    }

    public static LoginViewModelFactory create(LoginModule loginModule, Provider<SettingManager> settingManager, Provider<ErrorMessageHelper> errorMessageHelper, Provider<EventTracker> metrixEventHelper) {
        return new LoginViewModelFactory(loginModule, settingManager, errorMessageHelper, metrixEventHelper);
    }

    public static LoginViewViewModelImpl proxyProvideLoginViewModel(LoginModule instance, SettingManager settingManager, ErrorMessageHelper errorMessageHelper, EventTracker metrixEventHelper) {
        LoginViewViewModelImpl viewModel = instance.provideLoginViewModel(settingManager, errorMessageHelper, metrixEventHelper);
        // A null result from the module stops here with NullPointerException instead of reaching
        // the screen.
        dagger.internal.Preconditions.checkNotNullFromProvides(viewModel);
        return viewModel;
    }

    @Override
    public LoginViewViewModelImpl get() {
        return proxyProvideLoginViewModel(loginModule, settingManager.get(), errorMessageHelper.get(), metrixEventHelper.get());
    }
}
