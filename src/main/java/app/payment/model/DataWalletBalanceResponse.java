/*
 * Holds a LiveData of NetworkState alongside a LiveData of WalletBalanceResponse, so a wallet
 * balance request can be handed back as one object with both its load state and its result. The
 * pair is immutable after construction, and equals, hashCode and toString all read networkState
 * first and walletResponse second.
 */
package app.payment.model;

import androidx.lifecycle.LiveData;

import app.network.state.NetworkState;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class DataWalletBalanceResponse {
    @SerializedName("networkState")
    private final LiveData<NetworkState> networkState;
    @SerializedName("walletResponse")
    private final LiveData<WalletBalanceResponse> walletResponse;

    /**
     * Both streams must be non-null, since checkNotNullParameter throws on null; the getters then
     * always return the instances given here.
     */
    public DataWalletBalanceResponse(LiveData<NetworkState> networkState, LiveData<WalletBalanceResponse> walletResponse) {
        Intrinsics.checkNotNullParameter(networkState, "networkState");
        Intrinsics.checkNotNullParameter(walletResponse, "walletResponse");
        this.networkState = networkState;
        this.walletResponse = walletResponse;
    }

    public final LiveData<NetworkState> getNetworkState() {
        return this.networkState;
    }

    public final LiveData<WalletBalanceResponse> getWalletResponse() {
        return this.walletResponse;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DataWalletBalanceResponse)) {
            return false;
        }
        DataWalletBalanceResponse dataWalletBalanceResponse = (DataWalletBalanceResponse) o;
        // Compares the holders themselves through their equals rather than the balances they emit,
        // so a second wrapper around fresh streams is unequal even when the data matches.
        return Intrinsics.areEqual(this.networkState, dataWalletBalanceResponse.networkState) && Intrinsics.areEqual(this.walletResponse, dataWalletBalanceResponse.walletResponse);
    }

    @Override
    public int hashCode() {
        LiveData<NetworkState> liveData = this.networkState;
        // The hash combines as h(networkState) * 31 + h(walletResponse), with 0 for a null term,
        // which keeps equal objects on equal hashes.
        int hashCode = (liveData != null ? liveData.hashCode() : 0) * 31;
        LiveData<WalletBalanceResponse> liveData2 = this.walletResponse;
        return hashCode + (liveData2 != null ? liveData2.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "DataWalletBalanceResponse(networkState=" + this.networkState + ", walletResponse=" + this.walletResponse + ")";
    }
}
