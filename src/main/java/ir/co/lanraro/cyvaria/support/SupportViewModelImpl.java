/*
 * View model that hands contact actions to a helper: callNumber passes a phone number to its dial
 * method, and sendMail passes an address to its sendMail method. It also exposes the settings
 * manager and the error message helper through the base class's accessors. The nested Factory
 * holds the same three dependencies and builds a fresh instance on each create call, which lets a
 * ViewModelProvider construct it with arguments.
 */
package ir.co.lanraro.cyvaria.support;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

import app.charge.core.ErrorMessageHelper;
import app.charge.core.SettingManager;
import app.charge.core.UssdSender;

public final class SupportViewModelImpl extends SupportViewModel {

    private final SettingManager settingManager;

    private final ErrorMessageHelper errorMessageHelper;

    private final UssdSender callHelper;

    /**
     * getSession returns the settings manager, while getSettings below returns the error message
     * helper.
     */
    @Override
    public SettingManager getSession() {
        return settingManager;
    }

    @Override
    public ErrorMessageHelper getSettings() {
        return errorMessageHelper;
    }

    public void callNumber(String phoneNumber) {
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        callHelper.dial(phoneNumber);
    }

    /**
     * No state needs loading, so initialization is empty.
     */
    @Override
    public void initialize() {
    }

    public void sendMail(String mail) {
        Intrinsics.checkNotNullParameter(mail, "mail");
        callHelper.sendMail(mail);
    }

    public SupportViewModelImpl(SettingManager settingManager, ErrorMessageHelper errorMessageHelper, UssdSender callHelper) {
        super();
        // Every dependency is checked up front, so a null argument fails at construction and names
        // the parameter, instead of failing later inside a call.
        Intrinsics.checkNotNullParameter(settingManager, "settingManager");
        Intrinsics.checkNotNullParameter(errorMessageHelper, "errorMessageHelper");
        Intrinsics.checkNotNullParameter(callHelper, "callHelper");
        this.settingManager = settingManager;
        this.errorMessageHelper = errorMessageHelper;
        this.callHelper = callHelper;
    }

    public static final class Factory implements ViewModelProvider.Factory {

        private final SettingManager settingManager;

        private final ErrorMessageHelper errorMessageHelper;

        private final UssdSender callHelper;

        /**
         * modelClass is not inspected, and any request yields a SupportViewModelImpl cast to T.
         * Callers must therefore request this class or one of its supertypes.
         */
        public <T extends ViewModel> T create(Class<T> modelClass) {
            Intrinsics.checkNotNullParameter(modelClass, "modelClass");
            return (T) new SupportViewModelImpl(settingManager, errorMessageHelper, callHelper);
        }

        public Factory(SettingManager settingManager, ErrorMessageHelper errorMessageHelper, UssdSender callHelper) {
            Intrinsics.checkNotNullParameter(settingManager, "settingManager");
            Intrinsics.checkNotNullParameter(errorMessageHelper, "errorMessageHelper");
            Intrinsics.checkNotNullParameter(callHelper, "callHelper");
            this.settingManager = settingManager;
            this.errorMessageHelper = errorMessageHelper;
            this.callHelper = callHelper;
        }
    }
}
