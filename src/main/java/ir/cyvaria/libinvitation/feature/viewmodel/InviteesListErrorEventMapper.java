/*
 * Switch-map function returning a data source's results LiveData of NetworkState;
 * createPagedResult uses it to follow the current data source and passes the outcome as
 * InviteeResponseLive's third argument.
 */
package ir.cyvaria.libinvitation.feature.viewmodel;

import androidx.lifecycle.LiveData;

import app.network.state.NetworkState;
import app.lib.invitation.feature.paging.InviteDataSource;
import androidx.arch.core.util.Function;

final class InviteesListErrorEventMapper<I, O> implements Function<InviteDataSource, LiveData<NetworkState>> {


    @Override
    public final LiveData<NetworkState> apply(InviteDataSource it) {
        return it.getResults();
    }

    public static final InviteesListErrorEventMapper INSTANCE = new InviteesListErrorEventMapper();
}
