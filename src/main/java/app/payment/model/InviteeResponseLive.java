package app.payment.model;

import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;

import app.network.state.NetworkState;

import kotlin.jvm.internal.Intrinsics;

/**
 * Bundles the paged invitee list, its empty-list flag and the network state, each as a required
 * LiveData. Like TransactionsResponseLive, it takes onEmptyList first.
 */
public final class InviteeResponseLive {
    private final LiveData<Boolean> onEmptyList;
    private final LiveData<PagedList<Invitee>> data;
    private final LiveData<NetworkState> networkState;

    public InviteeResponseLive(LiveData<Boolean> onEmptyList, LiveData<PagedList<Invitee>> data, LiveData<NetworkState> networkState) {
        Intrinsics.checkNotNullParameter(onEmptyList, "onEmptyList");
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(networkState, "networkState");
        this.onEmptyList = onEmptyList;
        this.data = data;
        this.networkState = networkState;
    }

    public final LiveData<Boolean> getOnEmptyList() {
        return this.onEmptyList;
    }

    public final LiveData<PagedList<Invitee>> getData() {
        return this.data;
    }

    public final LiveData<NetworkState> getNetworkState() {
        return this.networkState;
    }

    /**
     * The LiveData fields are compared by identity, so equal instances share all three LiveData
     * objects.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof InviteeResponseLive)) {
            return false;
        }
        InviteeResponseLive other = (InviteeResponseLive) o;
        return Intrinsics.areEqual(this.onEmptyList, other.onEmptyList) && Intrinsics.areEqual(this.data, other.data) && Intrinsics.areEqual(this.networkState, other.networkState);
    }

    @Override
    public int hashCode() {
        return (this.onEmptyList.hashCode() * 31 + this.data.hashCode()) * 31 + this.networkState.hashCode();
    }

    @Override
    public String toString() {
        return "InviteeResponseLive(onEmptyList=" + this.onEmptyList + ", data=" + this.data + ", networkState=" + this.networkState + ")";
    }
}
