/*
 * Supplies the about-screen view-model factory on demand. It pulls a settings manager, an
 * error-message helper and a USSD sender from their own providers and passes them to
 * AboutUsModule. Nothing is cached: every get() resolves the three dependency providers again and
 * asks the module for a new factory. The static create and proxy methods let callers build this
 * provider, or call the module directly, without going through get().
 */
package app.di.provider;

import app.charge.core.ErrorMessageHelper;
import app.charge.core.SettingManager;
import app.charge.core.UssdSender;
import ir.co.lanraro.cyvaria.aboutus.AboutUsViewModelImpl;

import javax.inject.Provider;

public final class AboutUsViewModelFactoryProvider implements Provider<AboutUsViewModelImpl.AboutUsViewModelFactory> {
    private final AboutUsModule module;
    private final Provider<SettingManager> settingManager;
    private final Provider<ErrorMessageHelper> errorMessageHelper;
    private final Provider<UssdSender> callHelper;

    public AboutUsViewModelFactoryProvider(AboutUsModule module, Provider<SettingManager> settingManager, Provider<ErrorMessageHelper> errorMessageHelper, Provider<UssdSender> callHelper) {
        this.module = module;
        this.settingManager = settingManager;
        this.errorMessageHelper = errorMessageHelper;
        this.callHelper = callHelper;
    }

    public static AboutUsViewModelFactoryProvider create(AboutUsModule module, Provider<SettingManager> settingManager, Provider<ErrorMessageHelper> errorMessageHelper, Provider<UssdSender> callHelper) {
        return new AboutUsViewModelFactoryProvider(module, settingManager, errorMessageHelper, callHelper);
    }

    public static AboutUsViewModelImpl.AboutUsViewModelFactory proxyProvideAboutUsViewModel(AboutUsModule instance, SettingManager settingManager, ErrorMessageHelper errorMessageHelper, UssdSender callHelper) {
        AboutUsViewModelImpl.AboutUsViewModelFactory factory = instance.provideAboutUsViewModel(settingManager, errorMessageHelper, callHelper);
        // Dagger throws NullPointerException here if the module returned null, so a null factory
        // never leaves this method.
        dagger.internal.Preconditions.checkNotNullFromProvides(factory);
        return factory;
    }

    @Override
    public AboutUsViewModelImpl.AboutUsViewModelFactory get() {
        // The dependency providers are resolved left to right: settings, then the error helper,
        // then the USSD sender.
        return proxyProvideAboutUsViewModel(module, settingManager.get(), errorMessageHelper.get(), callHelper.get());
    }
}
