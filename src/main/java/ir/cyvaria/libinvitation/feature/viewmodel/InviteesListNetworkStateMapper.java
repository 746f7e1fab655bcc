/*
 * Switch-map function returning the network-state LiveData of a paged invitee result;
 * getNetworkState in InviteesListViewModelImpl uses its stateless shared INSTANCE to follow the
 * newest result.
 */
package ir.cyvaria.libinvitation.feature.viewmodel;

import androidx.lifecycle.LiveData;

import app.payment.model.InviteeResponseLive;
import app.network.state.NetworkState;
import androidx.arch.core.util.Function;

final class InviteesListNetworkStateMapper<I, O> implements Function<InviteeResponseLive, LiveData<NetworkState>> {


    @Override
    public final LiveData<NetworkState> apply(InviteeResponseLive it) {
        return it.getNetworkState();
    }

    public static final InviteesListNetworkStateMapper INSTANCE = new InviteesListNetworkStateMapper();
}
