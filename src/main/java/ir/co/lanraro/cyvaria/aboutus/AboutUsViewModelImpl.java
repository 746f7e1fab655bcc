/*
 * About-us view model that passes each contact action straight to a UssdSender and returns its
 * SettingManager and ErrorMessageHelper through the base-class getters. The nested factory holds
 * the same three dependencies and builds a new instance from them each time a ViewModelProvider
 * asks. The fragment gets this factory through AboutUsActivityInjector.
 */
package ir.co.lanraro.cyvaria.aboutus;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.charge.core.ErrorMessageHelper;
import app.charge.core.SettingManager;
import app.charge.core.UssdSender;

public final class AboutUsViewModelImpl extends AboutUsViewModel {
    private final SettingManager settingManager;
    private final ErrorMessageHelper errorMessageHelper;
    /**
     * Every public action method forwards its argument to this helper unchanged, with no checks in
     * this class.
     */
    private final UssdSender callHelper;

    /**
     * Nothing to prepare here, because all state arrives through the constructor.
     */
    @Override
    public void initialize() {
    }

    @Override
    public void callPhone(String phoneNumber) {
        this.callHelper.dial(phoneNumber);
    }

    @Override
    public void openInstagram(String instagramPage) {
        this.callHelper.openInstagramPage(instagramPage);
    }

    @Override
    public void sendMail(String mail) {
        this.callHelper.sendMail(mail);
    }

    @Override
    public void openTelegram(String telegramAddress) {
        this.callHelper.openTelegramChannel(telegramAddress);
    }

    /**
     * The base-class getSettings is answered with the error-message helper, while getSession
     * returns the setting manager.
     */
    @Override
    public ErrorMessageHelper getSettings() {
        return this.errorMessageHelper;
    }

    @Override
    public SettingManager getSession() {
        return this.settingManager;
    }

    public AboutUsViewModelImpl(SettingManager settingManager, ErrorMessageHelper errorMessageHelper, UssdSender callHelper) {
        this.settingManager = settingManager;
        this.errorMessageHelper = errorMessageHelper;
        this.callHelper = callHelper;
    }

    /**
     * Keeps the constructor arguments so that ViewModelProvider can build the view model on
     * demand.
     */
    public static final class AboutUsViewModelFactory implements ViewModelProvider.Factory {
        private final SettingManager settingManager;
        private final ErrorMessageHelper errorMessageHelper;
        private final UssdSender callHelper;

        public AboutUsViewModelFactory(SettingManager settingManager, ErrorMessageHelper errorMessageHelper, UssdSender callHelper) {
            this.settingManager = settingManager;
            this.errorMessageHelper = errorMessageHelper;
            this.callHelper = callHelper;
        }

        /**
         * modelClass is not consulted: every call returns a new AboutUsViewModelImpl built from
         * the stored dependencies, cast to T.
         */
        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            return (T) new AboutUsViewModelImpl(this.settingManager, this.errorMessageHelper, this.callHelper);
        }
    }
}
