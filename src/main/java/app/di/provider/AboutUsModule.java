package app.di.provider;

import app.charge.core.ErrorMessageHelper;
import app.charge.core.SettingManager;
import app.charge.core.UssdSender;
import ir.co.lanraro.cyvaria.aboutus.AboutUsViewModelImpl;
import q.c0.d.l_2;

public final class AboutUsModule {
    /**
     * Builds a new factory on every call; nothing is cached here, so sharing one instance is left
     * to whoever holds the result.
     */
    public final AboutUsViewModelImpl.AboutUsViewModelFactory provideAboutUsViewModel(SettingManager settingManager, ErrorMessageHelper errorMessageHelper, UssdSender callHelper) {
        l_2.e(settingManager, "settingManager");
        l_2.e(errorMessageHelper, "errorMessageHelper");
        l_2.e(callHelper, "callHelper");
        return new AboutUsViewModelImpl.AboutUsViewModelFactory(settingManager, errorMessageHelper, callHelper);
    }
}
