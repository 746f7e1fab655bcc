/*
 * Switch-map function that takes an invite result and returns the LiveData carrying its network
 * state; getNetworkState in InviteViewModelImpl applies it through Transformations.switchMap.
 */
package ir.cyvaria.libinvitation.feature.viewmodel;

import androidx.lifecycle.LiveData;

import app.payment.model.DataInviteResponse;
import app.network.state.NetworkState;
import androidx.arch.core.util.Function;

final class InviteNetworkStateMapper<I, O> implements Function<DataInviteResponse, LiveData<NetworkState>> {


    @Override
    public final LiveData<NetworkState> apply(DataInviteResponse it) {
        return it.getNetworkState();
    }

    public static final InviteNetworkStateMapper INSTANCE = new InviteNetworkStateMapper();
}
