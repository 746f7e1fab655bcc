/*
 * Lets an injector set InviteFragment's view model factory field from outside the fragment.
 */
package invitees.ui;

import ir.cyvaria.libinvitation.feature.viewmodel.InviteViewModelImpl;

public final class InviteFragmentInjector {
    public static void injectFactory(InviteFragment instance, InviteViewModelImpl.InviteViewModelFactory factory) {
        instance.factory = factory;
    }
}
