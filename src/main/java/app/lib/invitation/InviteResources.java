package app.lib.invitation;

import org.lanraro.cyvaria.app.R;

/**
 * The colours of the invitation states in the invitees list.
 */
public final class InviteResources {
    public static final int acceptedColor = R.color.invite_accepted;
    public static final int rejectedColor = R.color.invite_rejected;
    public static final int inProgressColor = R.color.invite_in_progress;
    public static final int statusTextColor = R.color.invite_status_text;

    private InviteResources() {
    }
}
