/*
 * Builds the about-screen view-model factory from a settings manager, an error-message helper and
 * a USSD sender. The module keeps no state, so each call returns a new factory.
 */
package app.di.provider;

import app.charge.core.ErrorMessageHelper;
import app.charge.core.SettingManager;
import app.charge.core.UssdSender;
import ir.co.lanraro.cyvaria.aboutus.AboutUsViewModelImpl;
import kotlin.jvm.internal.Intrinsics;

public final class AboutUsModule {
    public final AboutUsViewModelImpl.AboutUsViewModelFactory provideAboutUsViewModel(SettingManager settingManager, ErrorMessageHelper errorMessageHelper, UssdSender callHelper) {
        // Each argument is checked in turn, and a null one throws before any factory is built.
        Intrinsics.checkNotNullParameter(settingManager, "settingManager");
        Intrinsics.checkNotNullParameter(errorMessageHelper, "errorMessageHelper");
        Intrinsics.checkNotNullParameter(callHelper, "callHelper");
        return new AboutUsViewModelImpl.AboutUsViewModelFactory(settingManager, errorMessageHelper, callHelper);
    }
}
