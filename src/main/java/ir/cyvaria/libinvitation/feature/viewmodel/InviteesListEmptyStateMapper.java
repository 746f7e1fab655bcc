/*
 * Switch-map function returning a data source's loading-state LiveData; createPagedResult applies
 * it to the factory's source LiveData and passes the outcome first to InviteeResponseLive.
 */
package ir.cyvaria.libinvitation.feature.viewmodel;

import androidx.lifecycle.LiveData;

import app.lib.invitation.feature.paging.InviteDataSource;
import androidx.arch.core.util.Function;

final class InviteesListEmptyStateMapper<I, O> implements Function<InviteDataSource, LiveData<Boolean>> {


    @Override
    public final LiveData<Boolean> apply(InviteDataSource it) {
        return it.getLoadingState();
    }

    public static final InviteesListEmptyStateMapper INSTANCE = new InviteesListEmptyStateMapper();
}
