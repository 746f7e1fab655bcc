/*
 * Plain constructors for invite view models and their factories. Each method passes its arguments
 * straight through, in the order received. The invite pair takes six services, the all-invite pair
 * takes four, and the invitees-list factory takes three. The module holds no state, so one module
 * can serve any number of providers; InviteComponentImpl's Builder creates a default one when none
 * is set.
 */
package app.invite.di.factory;

import ir.cyvaria.libinvitation.feature.viewmodel.AllInviteViewModelImpl;
import ir.cyvaria.libinvitation.feature.viewmodel.InviteViewModelImpl;
import ir.cyvaria.libinvitation.feature.viewmodel.InviteesListViewModelImpl;

import app.charge.core.ErrorMessageHelper;
import app.charge.core.PhoneNumberService;
import app.charge.core.ContactListHelper;
import app.charge.core.SettingManager;
import app.device.ConfigManager;
import app.invite.repository.InviteRepository;

/**
 * Creates the invite view models and their factories.
 */
public final class InviteViewModelModule {

    /**
     * Every call returns a new factory; any caching is up to the caller.
     */
    public InviteViewModelImpl.InviteViewModelFactory newInviteViewModelFactory(
            SettingManager settingManager,
            ErrorMessageHelper errorMessageHelper,
            InviteRepository inviteRepository,
            ContactListHelper contactListHelper,
            PhoneNumberService phoneNumberHelper,
            ConfigManager configManager
    ) {

        return new InviteViewModelImpl.InviteViewModelFactory(
                settingManager,
                errorMessageHelper,
                inviteRepository,
                contactListHelper,
                phoneNumberHelper,
                configManager
        );
    }

    /**
     * Takes the same six services in the same order as newInviteViewModelFactory, but returns a
     * view model directly instead of a factory.
     */
    public InviteViewModelImpl newInviteViewModel(
            SettingManager settingManager,
            ErrorMessageHelper errorMessageHelper,
            InviteRepository inviteRepository,
            ContactListHelper contactListHelper,
            PhoneNumberService phoneNumberHelper,
            ConfigManager configManager
    ) {

        return new InviteViewModelImpl(
                settingManager,
                errorMessageHelper,
                inviteRepository,
                contactListHelper,
                phoneNumberHelper,
                configManager
        );
    }

    /**
     * The order here is settings, config, error helper, repository, unlike the invite methods,
     * where config comes last.
     */
    public AllInviteViewModelImpl.AllInviteViewModelFactory newAllInviteViewModelFactory(
            SettingManager settingManager,
            ConfigManager configManager,
            ErrorMessageHelper errorMessageHelper,
            InviteRepository inviteRepository
    ) {
        return new AllInviteViewModelImpl.AllInviteViewModelFactory(
                settingManager,
                configManager,
                errorMessageHelper,
                inviteRepository
        );
    }

    /**
     * Counterpart of newAllInviteViewModelFactory with the same four arguments; it produces the
     * view model itself.
     */
    public AllInviteViewModelImpl newAllInviteViewModel(
            SettingManager settingManager,
            ConfigManager configManager,
            ErrorMessageHelper errorMessageHelper,
            InviteRepository inviteRepository
    ) {
        return new AllInviteViewModelImpl(
                settingManager,
                configManager,
                errorMessageHelper,
                inviteRepository
        );
    }

    /**
     * Takes only settings, the error helper and the repository; no contact, phone or config
     * service reaches the invitees-list factory.
     */
    public InviteesListViewModelImpl.InviteesListViewModelFactory newInviteesListViewModelFactory(
            SettingManager settingManager,
            ErrorMessageHelper errorMessageHelper,
            InviteRepository inviteRepository
    ) {
        return new InviteesListViewModelImpl.InviteesListViewModelFactory(
                settingManager,
                errorMessageHelper,
                inviteRepository
        );
    }

}
