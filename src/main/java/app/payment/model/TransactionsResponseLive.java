/*
 * Groups three LiveData streams for a transaction list: a Boolean flag named onEmptyList, a paged
 * list of WalletTransaction items, and a NetworkState. All three are required and fixed at
 * construction, and a caller observes them separately through the getters. equals, hashCode and
 * toString use the order onEmptyList, data, networkState, which matches the constructor rather
 * than the field declarations.
 */
package app.payment.model;

import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;

import app.network.state.NetworkState;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class TransactionsResponseLive {
    /**
     * Emits androidx PagedList snapshots, which load their items page by page rather than all at
     * once.
     */
    @SerializedName("data")
    private final LiveData<PagedList<WalletTransaction>> data;
    @SerializedName("networkState")
    private final LiveData<NetworkState> networkState;
    @SerializedName("onEmptyList")
    private final LiveData<Boolean> onEmptyList;

    /**
     * Each stream must be non-null, or checkNotNullParameter throws; the argument order differs
     * from the field declaration order.
     */
    public TransactionsResponseLive(LiveData<Boolean> onEmptyList, LiveData<PagedList<WalletTransaction>> data, LiveData<NetworkState> networkState) {
        Intrinsics.checkNotNullParameter(onEmptyList, "onEmptyList");
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(networkState, "networkState");
        this.onEmptyList = onEmptyList;
        this.data = data;
        this.networkState = networkState;
    }

    public final LiveData<PagedList<WalletTransaction>> getData() {
        return this.data;
    }

    public final LiveData<NetworkState> getNetworkState() {
        return this.networkState;
    }

    public final LiveData<Boolean> getOnEmptyList() {
        return this.onEmptyList;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TransactionsResponseLive)) {
            return false;
        }
        TransactionsResponseLive transactionsResponseLive = (TransactionsResponseLive) o;
        // Compares the three LiveData holders with their own equals, not the lists or states they
        // currently hold.
        return Intrinsics.areEqual(this.onEmptyList, transactionsResponseLive.onEmptyList) && Intrinsics.areEqual(this.data, transactionsResponseLive.data) && Intrinsics.areEqual(this.networkState, transactionsResponseLive.networkState);
    }

    @Override
    public int hashCode() {
        LiveData<Boolean> liveData = this.onEmptyList;
        // i2 keeps 0 unless networkState is non-null, the same null-counts-as-zero rule the two
        // terms above apply inline.
        int i2 = 0;
        int hashCode = (liveData != null ? liveData.hashCode() : 0) * 31;
        LiveData<PagedList<WalletTransaction>> liveData2 = this.data;
        int hashCode2 = (hashCode + (liveData2 != null ? liveData2.hashCode() : 0)) * 31;
        LiveData<NetworkState> liveData3 = this.networkState;
        if (liveData3 != null) {
            i2 = liveData3.hashCode();
        }
        // The result is (h(onEmptyList) * 31 + h(data)) * 31 + h(networkState), the same
        // three-field order that equals uses.
        return hashCode2 + i2;
    }

    @Override
    public String toString() {
        return "TransactionsResponseLive(onEmptyList=" + this.onEmptyList + ", data=" + this.data + ", networkState=" + this.networkState + ")";
    }
}
