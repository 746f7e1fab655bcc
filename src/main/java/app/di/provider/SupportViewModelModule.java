/*
 * Constructs support screen objects from a SettingManager, an ErrorMessageHelper and a UssdSender.
 * One method returns a SupportViewModelImpl, the other a SupportViewModelImpl.Factory. The class
 * has no fields, so each call returns a newly constructed object built only from its arguments.
 */
package app.di.provider;

import app.charge.core.UssdSender;
import app.charge.core.ErrorMessageHelper;
import app.charge.core.SettingManager;
import ir.co.lanraro.cyvaria.support.SupportViewModelImpl;

public final class SupportViewModelModule {

    public final SupportViewModelImpl provideSupportViewModel(SettingManager settingManager, ErrorMessageHelper errorMessageHelper, UssdSender callHelper) {
        return new SupportViewModelImpl(settingManager, errorMessageHelper, callHelper);
    }

    public final SupportViewModelImpl.Factory provideSupportViewModelFactory(SettingManager settingManager, ErrorMessageHelper errorMessageHelper, UssdSender callHelper) {
        return new SupportViewModelImpl.Factory(settingManager, errorMessageHelper, callHelper);
    }
}
