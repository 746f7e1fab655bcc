/*
 * Pairs a LiveData of NetworkState with a LiveData of BalancesResponse, so one returned object
 * lets a caller watch both the progress of a load and its result. Both streams are set once in the
 * constructor and only exposed through getters, and equals, hashCode and toString are built from
 * the two references in the same order.
 */
package app.payment.model;

import androidx.lifecycle.LiveData;

import app.network.state.NetworkState;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class DataBalancesResponse {
    @SerializedName("networkState")
    private final LiveData<NetworkState> networkState;
    @SerializedName("walletResponse")
    private final LiveData<BalancesResponse> walletResponse;

    /**
     * Intrinsics.checkNotNullParameter throws when either argument is null, so after construction
     * both getters return non-null streams.
     */
    public DataBalancesResponse(LiveData<NetworkState> networkState, LiveData<BalancesResponse> walletResponse) {
        Intrinsics.checkNotNullParameter(networkState, "networkState");
        Intrinsics.checkNotNullParameter(walletResponse, "walletResponse");
        this.networkState = networkState;
        this.walletResponse = walletResponse;
    }

    public final LiveData<NetworkState> getNetworkState() {
        return this.networkState;
    }

    public final LiveData<BalancesResponse> getWalletResponse() {
        return this.walletResponse;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DataBalancesResponse)) {
            return false;
        }
        DataBalancesResponse dataBalancesResponse = (DataBalancesResponse) o;
        // Compares the two LiveData holders with their own equals, not the values they currently
        // hold, so two wrappers around different stream objects that emit the same data are not
        // equal.
        return Intrinsics.areEqual(this.networkState, dataBalancesResponse.networkState) && Intrinsics.areEqual(this.walletResponse, dataBalancesResponse.walletResponse);
    }

    @Override
    public int hashCode() {
        LiveData<NetworkState> liveData = this.networkState;
        // Uses the usual 31-multiplier combine, h(networkState) * 31 + h(walletResponse), with 0
        // standing in for a null term, so it agrees with equals above.
        int hashCode = (liveData != null ? liveData.hashCode() : 0) * 31;
        LiveData<BalancesResponse> liveData2 = this.walletResponse;
        return hashCode + (liveData2 != null ? liveData2.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "DataBalancesResponse(networkState=" + this.networkState + ", walletResponse=" + this.walletResponse + ")";
    }
}
