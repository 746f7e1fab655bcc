/*
 * Concrete all-invites view model plus its ViewModelProvider factory. The factory keeps the
 * dependencies it receives and passes them to a new view model on each create call. The view model
 * stores the setting, config and error-message helpers and serves two of them through the base
 * class's accessors, while initialize does no work.
 */
package ir.cyvaria.libinvitation.feature.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.device.ConfigManager;
import app.charge.core.ErrorMessageHelper;
import app.charge.core.SettingManager;
import app.invite.repository.InviteRepository;

import kotlin.jvm.internal.Intrinsics;

public final class AllInviteViewModelImpl extends AllInviteViewModel {

    private final SettingManager settingManager;
    private final ConfigManager configManager;
    private final ErrorMessageHelper errorMessageHelper;

    /**
     * Starts nothing; unlike the invite screen, no request is issued on initialize.
     */
    @Override
    public void initialize() {
    }

    /**
     * Returns the error-message helper given to the constructor, not a SettingManager.
     */
    @Override
    public ErrorMessageHelper getSettings() {
        return this.errorMessageHelper;
    }

    @Override
    public SettingManager getSession() {
        return this.settingManager;
    }

    public AllInviteViewModelImpl(SettingManager settingManager
            , ConfigManager configManager
            , ErrorMessageHelper errorMessageHelper
            , InviteRepository inviteRepository) {
        super();
        // Each checkNotNullParameter throws at once, naming the parameter, if a null arrives from
        // a Java caller, so bad wiring fails at construction rather than later.
        Intrinsics.checkNotNullParameter(settingManager, "settingManager");
        Intrinsics.checkNotNullParameter(configManager, "configManager");
        Intrinsics.checkNotNullParameter(errorMessageHelper, "errorMessageHelper");
        Intrinsics.checkNotNullParameter(inviteRepository, "inviteRepository");
        this.settingManager = settingManager;
        this.configManager = configManager;
        this.errorMessageHelper = errorMessageHelper;
    }

    /**
     * Holds the same four dependencies and builds a fresh AllInviteViewModelImpl on each create;
     * modelClass is only null-checked, so the unchecked cast to T expects callers to ask for this
     * class.
     */
    public static final class AllInviteViewModelFactory implements ViewModelProvider.Factory {


        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            Intrinsics.checkNotNullParameter(modelClass, "modelClass");
            return (T) new AllInviteViewModelImpl(settingManager,
                    configManager,
                    errorMessageHelper,
                    inviteRepository);
        }

        private final InviteRepository inviteRepository;
        private final ErrorMessageHelper errorMessageHelper;
        private final ConfigManager configManager;
        private final SettingManager settingManager;

        public AllInviteViewModelFactory(SettingManager settingManager
                , ConfigManager configManager
                , ErrorMessageHelper errorMessageHelper
                , InviteRepository inviteRepository) {
            Intrinsics.checkNotNullParameter(settingManager, "settingManager");
            Intrinsics.checkNotNullParameter(configManager, "configManager");
            Intrinsics.checkNotNullParameter(errorMessageHelper, "errorMessageHelper");
            Intrinsics.checkNotNullParameter(inviteRepository, "inviteRepository");
            this.settingManager = settingManager;
            this.configManager = configManager;
            this.errorMessageHelper = errorMessageHelper;
            this.inviteRepository = inviteRepository;
        }
    }
}
