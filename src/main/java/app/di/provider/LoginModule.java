/*
 * Constructs the view models for three login screens, and their factories, from shared services.
 * The plain screen uses settings, error messages and an event tracker. The SMS and USSD flows also
 * take the register and verify repositories and a config manager. Each view model has a pair of
 * methods: one returns the view model itself and one returns a factory built from the same
 * arguments, so a caller can use an instance directly or defer its creation. The module has no
 * fields, so every call yields a new object, and the only check before construction is that no
 * argument is null.
 */
package app.di.provider;

import app.analytics.EventTracker;
import app.device.ConfigManager;
import app.charge.core.ErrorMessageHelper;
import app.charge.core.PhoneNumberService;
import app.charge.core.SettingManager;
import app.charge.core.UssdSender;
import app.remote.register.VerifyRepository;
import app.remote.register.RegisterRepositoryBase;
import ir.co.lanraro.cyvaria.ui.authorization.LoginViewViewModelImpl;
import ir.co.lanraro.cyvaria.ui.authorization.LoginWithSMSViewModel;
import ir.co.lanraro.cyvaria.ui.authorization.LoginWithUSSDViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class LoginModule {
    /**
     * The plain login view model needs only settings, the error helper and the event tracker. A
     * null argument throws before construction.
     */
    public final LoginViewViewModelImpl provideLoginViewModel(SettingManager settingManager, ErrorMessageHelper errorMessageHelper, EventTracker metrixEventHelper) {
        Intrinsics.checkNotNullParameter(settingManager, "settingManager");
        Intrinsics.checkNotNullParameter(errorMessageHelper, "errorMessageHelper");
        Intrinsics.checkNotNullParameter(metrixEventHelper, "metrixEventHelper");
        return new LoginViewViewModelImpl(settingManager, errorMessageHelper, metrixEventHelper);
    }

    /**
     * Takes the same three inputs as provideLoginViewModel but wraps them in a ViewModelFactory
     * instead of a built view model, leaving instance creation to the factory.
     */
    public final LoginViewViewModelImpl.ViewModelFactory provideLoginViewModelBuilder(SettingManager settingManager, ErrorMessageHelper errorMessageHelper, EventTracker metrixEventHelper) {
        Intrinsics.checkNotNullParameter(settingManager, "settingManager");
        Intrinsics.checkNotNullParameter(errorMessageHelper, "errorMessageHelper");
        Intrinsics.checkNotNullParameter(metrixEventHelper, "metrixEventHelper");
        return new LoginViewViewModelImpl.ViewModelFactory(settingManager, errorMessageHelper, metrixEventHelper);
    }

    /**
     * SMS login adds the register and verify repositories, the config manager and the phone-number
     * service to the base three. The arguments are passed on in the same order they are declared.
     */
    public final LoginWithSMSViewModel provideLoginWithSmsViewModel(SettingManager settingManager, ErrorMessageHelper errorMessageHelper, RegisterRepositoryBase registerRepository, VerifyRepository verifyRepository, ConfigManager configManager, PhoneNumberService phoneNumberHelper, EventTracker metrixEventHelper) {
        Intrinsics.checkNotNullParameter(settingManager, "settingManager");
        Intrinsics.checkNotNullParameter(errorMessageHelper, "errorMessageHelper");
        Intrinsics.checkNotNullParameter(registerRepository, "registerRepository");
        Intrinsics.checkNotNullParameter(verifyRepository, "verifyRepository");
        Intrinsics.checkNotNullParameter(configManager, "configManager");
        Intrinsics.checkNotNullParameter(phoneNumberHelper, "phoneNumberHelper");
        Intrinsics.checkNotNullParameter(metrixEventHelper, "metrixEventHelper");
        return new LoginWithSMSViewModel(settingManager, errorMessageHelper, registerRepository, verifyRepository, configManager, phoneNumberHelper, metrixEventHelper);
    }

    /**
     * Mirror of provideLoginWithSmsViewModel that returns the factory instead. The argument list
     * and its order must stay in step with the factory's constructor and with the SMS provider
     * classes that call this method.
     */
    public final LoginWithSMSViewModel.ViewModelFactory provideLoginWithSmsViewModelBuilder(SettingManager settingManager, ErrorMessageHelper errorMessageHelper, RegisterRepositoryBase registerRepository, VerifyRepository verifyRepository, ConfigManager configManager, PhoneNumberService phoneNumberHelper, EventTracker metrixEventHelper) {
        Intrinsics.checkNotNullParameter(settingManager, "settingManager");
        Intrinsics.checkNotNullParameter(errorMessageHelper, "errorMessageHelper");
        Intrinsics.checkNotNullParameter(registerRepository, "registerRepository");
        Intrinsics.checkNotNullParameter(verifyRepository, "verifyRepository");
        Intrinsics.checkNotNullParameter(configManager, "configManager");
        Intrinsics.checkNotNullParameter(phoneNumberHelper, "phoneNumberHelper");
        Intrinsics.checkNotNullParameter(metrixEventHelper, "metrixEventHelper");
        return new LoginWithSMSViewModel.ViewModelFactory(settingManager, errorMessageHelper, registerRepository, verifyRepository, configManager, phoneNumberHelper, metrixEventHelper);
    }

    /**
     * USSD login takes a USSD sender instead of the phone-number service and puts the repositories
     * first. Its parameter order therefore differs from the SMS methods, and callers pass their
     * arguments by position.
     */
    public final LoginWithUSSDViewModel provideLoginWithUssdViewModel(RegisterRepositoryBase registerRepository, VerifyRepository verifyRepository, ConfigManager configManager, UssdSender callHelper, SettingManager settingManager, ErrorMessageHelper errorMessageHelper, EventTracker metrixEventHelper) {
        Intrinsics.checkNotNullParameter(registerRepository, "registerRepository");
        Intrinsics.checkNotNullParameter(verifyRepository, "verifyRepository");
        Intrinsics.checkNotNullParameter(configManager, "configManager");
        Intrinsics.checkNotNullParameter(callHelper, "callHelper");
        Intrinsics.checkNotNullParameter(settingManager, "settingManager");
        Intrinsics.checkNotNullParameter(errorMessageHelper, "errorMessageHelper");
        Intrinsics.checkNotNullParameter(metrixEventHelper, "metrixEventHelper");
        return new LoginWithUSSDViewModel(registerRepository, verifyRepository, configManager, callHelper, settingManager, errorMessageHelper, metrixEventHelper);
    }

    /**
     * Factory counterpart of provideLoginWithUssdViewModel, with the identical argument list. Both
     * methods null-check the seven arguments in declaration order, so the first null one is the
     * one reported.
     */
    public final LoginWithUSSDViewModel.ViewModelFactory provideLoginWithUssdViewModelBuilder(RegisterRepositoryBase registerRepository, VerifyRepository verifyRepository, ConfigManager configManager, UssdSender callHelper, SettingManager settingManager, ErrorMessageHelper errorMessageHelper, EventTracker metrixEventHelper) {
        Intrinsics.checkNotNullParameter(registerRepository, "registerRepository");
        Intrinsics.checkNotNullParameter(verifyRepository, "verifyRepository");
        Intrinsics.checkNotNullParameter(configManager, "configManager");
        Intrinsics.checkNotNullParameter(callHelper, "callHelper");
        Intrinsics.checkNotNullParameter(settingManager, "settingManager");
        Intrinsics.checkNotNullParameter(errorMessageHelper, "errorMessageHelper");
        Intrinsics.checkNotNullParameter(metrixEventHelper, "metrixEventHelper");
        return new LoginWithUSSDViewModel.ViewModelFactory(registerRepository, verifyRepository, configManager, callHelper, settingManager, errorMessageHelper, metrixEventHelper);
    }
}
