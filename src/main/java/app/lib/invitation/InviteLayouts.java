package app.lib.invitation;

import org.lanraro.cyvaria.app.R;

/**
 * The layouts of the invitation screens.
 */
public final class InviteLayouts {
    public static final int fragmentInvite = R.layout.fragment_invite;

    private InviteLayouts() {
    }
}
