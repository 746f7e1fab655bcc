package invitees.ui;

import app.charge.core.ContactListHelper;
import ir.cyvaria.libinvitation.feature.viewmodel.InviteesListViewModelImpl;

/**
 * Sets the field-injected members directly.
 */
public final class InviteesListFragmentInjector {
    public static void injectFactory(InviteesListFragment instance, InviteesListViewModelImpl.InviteesListViewModelFactory factory) {
        instance.factory = factory;
    }

    public static void injectContactListHelper(InviteesListFragment instance, ContactListHelper contactListHelper) {
        instance.contactListHelper = contactListHelper;
    }
}
