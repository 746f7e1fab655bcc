/*
 * Bundles a LiveData of NetworkState with a LiveData of InviteResponse, so an invite request can
 * be returned as one object that reports both load state and result. Both references are fixed at
 * construction and feed equals, hashCode and toString, with networkState always placed first.
 */
package app.payment.model;

import androidx.lifecycle.LiveData;

import app.network.state.NetworkState;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class DataInviteResponse {
    @SerializedName("inviteResponse")
    private final LiveData<InviteResponse> inviteResponse;
    @SerializedName("networkState")
    private final LiveData<NetworkState> networkState;

    /**
     * The constructor takes networkState first even though inviteResponse is declared first; both
     * must be non-null or checkNotNullParameter throws.
     */
    public DataInviteResponse(LiveData<NetworkState> networkState, LiveData<InviteResponse> inviteResponse) {
        Intrinsics.checkNotNullParameter(networkState, "networkState");
        Intrinsics.checkNotNullParameter(inviteResponse, "inviteResponse");
        this.networkState = networkState;
        this.inviteResponse = inviteResponse;
    }

    public final LiveData<InviteResponse> getInviteResponse() {
        return this.inviteResponse;
    }

    public final LiveData<NetworkState> getNetworkState() {
        return this.networkState;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DataInviteResponse)) {
            return false;
        }
        DataInviteResponse dataInviteResponse = (DataInviteResponse) o;
        // Equality uses the LiveData objects' own equals, so it matches holders rather than the
        // InviteResponse values they carry.
        return Intrinsics.areEqual(this.networkState, dataInviteResponse.networkState) && Intrinsics.areEqual(this.inviteResponse, dataInviteResponse.inviteResponse);
    }

    @Override
    public int hashCode() {
        LiveData<NetworkState> liveData = this.networkState;
        // Hash is h(networkState) * 31 + h(inviteResponse), with a null term counted as 0,
        // following the same field order as equals.
        int hashCode = (liveData != null ? liveData.hashCode() : 0) * 31;
        LiveData<InviteResponse> liveData2 = this.inviteResponse;
        return hashCode + (liveData2 != null ? liveData2.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "DataInviteResponse(networkState=" + this.networkState + ", inviteResponse=" + this.inviteResponse + ")";
    }
}
