/*
 * Contract for filling the two invite fragments' injected fields in place.
 */
package app.invite.di.component;

import invitees.ui.InviteFragment;
import invitees.ui.InviteesListFragment;

public interface InviteInjector {
  void injectAllInvite(InviteesListFragment inviteesListFragment);

  void injectInvite(InviteFragment inviteFragment);
}
