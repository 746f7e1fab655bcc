/*
 * Switch-map function returning the onEmptyList LiveData of a paged invitee result;
 * getEmptyListState applies its shared INSTANCE so the value follows the newest result.
 */
package ir.cyvaria.libinvitation.feature.viewmodel;

import androidx.lifecycle.LiveData;

import app.payment.model.InviteeResponseLive;
import androidx.arch.core.util.Function;

final class InviteesListEmptyListMapper<I, O> implements Function<InviteeResponseLive, LiveData<Boolean>> {


    @Override
    public final LiveData<Boolean> apply(InviteeResponseLive it) {
        return it.getOnEmptyList();
    }

    public static final InviteesListEmptyListMapper INSTANCE = new InviteesListEmptyListMapper();
}
