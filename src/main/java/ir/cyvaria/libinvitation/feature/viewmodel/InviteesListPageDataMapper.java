/*
 * Switch-map function returning the paged invitee list LiveData of an InviteeResponseLive;
 * getInviteesData uses its shared INSTANCE so observers see the pages of the latest reload.
 */
package ir.cyvaria.libinvitation.feature.viewmodel;

import androidx.lifecycle.LiveData;

import androidx.paging.PagedList;

import app.payment.model.Invitee;
import app.payment.model.InviteeResponseLive;
import androidx.arch.core.util.Function;

final class InviteesListPageDataMapper<I, O> implements Function<InviteeResponseLive, LiveData<PagedList<Invitee>>> {


    @Override
    public final LiveData<PagedList<Invitee>> apply(InviteeResponseLive it) {
        return it.getData();
    }

    public static final InviteesListPageDataMapper INSTANCE = new InviteesListPageDataMapper();
}
