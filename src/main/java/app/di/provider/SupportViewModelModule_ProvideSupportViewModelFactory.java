/*
 * Supplies a SupportViewModelImpl by fetching a SettingManager, ErrorMessageHelper and UssdSender
 * from their providers and passing them to SupportViewModelModule.provideSupportViewModel.
 * Providers are only stored at construction and are called inside get(), once each per call, in
 * that order. A null result from the module becomes a NullPointerException, and nothing is cached
 * between calls.
 */
package app.di.provider;

import app.charge.core.UssdSender;
import app.charge.core.ErrorMessageHelper;
import app.charge.core.SettingManager;
import dagger.internal.Preconditions;
import ir.co.lanraro.cyvaria.support.SupportViewModelImpl;

import javax.inject.Provider;

public final class SupportViewModelModule_ProvideSupportViewModelFactory implements Provider<SupportViewModelImpl> {
    private final SupportViewModelModule module;
    private final Provider<SettingManager> settingManagerProvider;
    private final Provider<ErrorMessageHelper> errorMessageHelperProvider;
    /**
     * Yields the UssdSender that the module receives under the name callHelper.
     */
    private final Provider<UssdSender> callHelperProvider;

    public SupportViewModelModule_ProvideSupportViewModelFactory(SupportViewModelModule module, Provider<SettingManager> settingManagerProvider, Provider<ErrorMessageHelper> errorMessageHelperProvider, Provider<UssdSender> callHelperProvider) {
        this.module = module;
        this.settingManagerProvider = settingManagerProvider;
        this.errorMessageHelperProvider = errorMessageHelperProvider;
        this.callHelperProvider = callHelperProvider;
    }

    /**
     * Same as the constructor. The arguments are not checked.
     */
    public static SupportViewModelModule_ProvideSupportViewModelFactory create(SupportViewModelModule module, Provider<SettingManager> settingManagerProvider, Provider<ErrorMessageHelper> errorMessageHelperProvider, Provider<UssdSender> callHelperProvider) {
        return new SupportViewModelModule_ProvideSupportViewModelFactory(module, settingManagerProvider, errorMessageHelperProvider, callHelperProvider);
    }

    public static SupportViewModelImpl provideSupportViewModel(SupportViewModelModule module, SettingManager settingManager, ErrorMessageHelper errorMessageHelper, UssdSender callHelper) {
        SupportViewModelImpl impl = module.provideSupportViewModel(settingManager, errorMessageHelper, callHelper);
        // Throws NullPointerException if the module returned null.
        Preconditions.checkNotNullFromProvides(impl);
        return impl;
    }

    @Override
    public SupportViewModelImpl get() {
        // Each call asks all three providers again and builds through the module anew.
        return provideSupportViewModel(module, settingManagerProvider.get(), errorMessageHelperProvider.get(), callHelperProvider.get());
    }
}
