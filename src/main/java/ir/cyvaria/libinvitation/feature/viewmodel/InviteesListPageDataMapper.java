package ir.cyvaria.libinvitation.feature.viewmodel;

import androidx.lifecycle.LiveData;

import l.r.h;

import app.payment.model.Invitee;
import app.payment.model.InviteeResponseLive;

/**
 * Stateless switchMap function that exposes the paged invitee data of a result.
 */
final class InviteesListPageDataMapper<I, O> implements l.b.a.c.a<InviteeResponseLive, LiveData<h<Invitee>>> {


    @Override
    public final LiveData<h<Invitee>> apply(InviteeResponseLive it) {
        return it.getData();
    }

    public static final InviteesListPageDataMapper INSTANCE = new InviteesListPageDataMapper();
}
