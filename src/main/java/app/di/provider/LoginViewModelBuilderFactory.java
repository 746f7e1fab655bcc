/*
 * Supplies the plain login screen's ViewModelFactory. It fetches settings, the error-message
 * helper and the event tracker from their providers and hands them to
 * LoginModule.provideLoginViewModelBuilder. Each get() resolves the dependencies again and
 * receives a new factory from the module; this class caches nothing. The static proxy method
 * combines the module call with Dagger's non-null check, so component code can call it without a
 * provider instance.
 */
package app.di.provider;

import app.analytics.EventTracker;
import app.charge.core.ErrorMessageHelper;
import app.charge.core.SettingManager;
import ir.co.lanraro.cyvaria.ui.authorization.LoginViewViewModelImpl;

import javax.inject.Provider;

public final class LoginViewModelBuilderFactory implements Provider<LoginViewViewModelImpl.ViewModelFactory> {
    private final LoginModule loginModule;
    private final Provider<SettingManager> settingManager;
    private final Provider<ErrorMessageHelper> errorMessageHelper;
    private final Provider<EventTracker> metrixEventHelper;

    public LoginViewModelBuilderFactory(LoginModule loginModule, Provider<SettingManager> settingManager, Provider<ErrorMessageHelper> errorMessageHelper, Provider<EventTracker> metrixEventHelper) {
        this.loginModule = loginModule;
        this.settingManager = settingManager;
        this.errorMessageHelper = errorMessageHelper;
        this.metrixEventHelper = metrixEventHelper;
    }

    public static LoginViewModelBuilderFactory create(LoginModule loginModule, Provider<SettingManager> settingManager, Provider<ErrorMessageHelper> errorMessageHelper, Provider<EventTracker> metrixEventHelper) {
        return new LoginViewModelBuilderFactory(loginModule, settingManager, errorMessageHelper, metrixEventHelper);
    }

    public static LoginViewViewModelImpl.ViewModelFactory proxyProvideLoginViewModelBuilder(LoginModule instance, SettingManager settingManager, ErrorMessageHelper errorMessageHelper, EventTracker metrixEventHelper) {
        LoginViewViewModelImpl.ViewModelFactory factory = instance.provideLoginViewModelBuilder(settingManager, errorMessageHelper, metrixEventHelper);
        // Throws NullPointerException if the module returned null, so a caller never receives a
        // null factory.
        dagger.internal.Preconditions.checkNotNullFromProvides(factory);
        return factory;
    }

    @Override
    public LoginViewViewModelImpl.ViewModelFactory get() {
        // Dependencies are fetched at call time rather than at construction, so whatever bindings
        // stand behind these providers keep their own lifetime.
        return proxyProvideLoginViewModelBuilder(loginModule, settingManager.get(), errorMessageHelper.get(), metrixEventHelper.get());
    }
}
