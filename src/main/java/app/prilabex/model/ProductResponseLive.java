/*
 * Bundles three LiveData streams for a paged product list: the PagedList of Product items, the
 * network state, and a Boolean that signals an empty result. All three are required at
 * construction and fixed afterwards, and a screen observes them through the getters. Equality and
 * hashing delegate to the LiveData objects themselves, not to their current values.
 */
package app.prilabex.model;

import androidx.lifecycle.LiveData;

import app.network.state.NetworkState;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ProductResponseLive {
  @SerializedName("data")
  private final LiveData<androidx.paging.PagedList<Product>> data;
  @SerializedName("networkState")
  private final LiveData<NetworkState> networkState;
  @SerializedName("onEmptyList")
  private final LiveData<Boolean> onEmptyList;

  public ProductResponseLive(
      LiveData<Boolean> onEmptyList,
      LiveData<androidx.paging.PagedList<Product>> data,
      LiveData<NetworkState> networkState) {
    // The constructor takes its arguments in the order onEmptyList, data, networkState, which
    // differs from the field declaration order.
    Intrinsics.checkNotNullParameter(onEmptyList, "onEmptyList");
    Intrinsics.checkNotNullParameter(data, "data");
    Intrinsics.checkNotNullParameter(networkState, "networkState");
    this.onEmptyList = onEmptyList;
    this.data = data;
    this.networkState = networkState;
  }

  public final LiveData<androidx.paging.PagedList<Product>> getData() {
    return data;
  }

  public final LiveData<NetworkState> getNetworkState() {
    return networkState;
  }

  public final LiveData<Boolean> getOnEmptyList() {
    return onEmptyList;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof ProductResponseLive)) return false;
    ProductResponseLive productResponseLive = (ProductResponseLive) obj;
    return Intrinsics.areEqual(onEmptyList, productResponseLive.onEmptyList) &&
        Intrinsics.areEqual(data, productResponseLive.data) &&
        Intrinsics.areEqual(networkState, productResponseLive.networkState);
  }

  @Override
  public int hashCode() {
    // Folds onEmptyList, data and networkState with multiplier 31, in the same order as equals; a
    // null field adds 0.
    return (31 *
        ((31 * (onEmptyList != null ? onEmptyList.hashCode() : 0)) + (data != null ? data.hashCode() : 0)))
        + (networkState != null ? networkState.hashCode() : 0);
  }

  @Override
  public String toString() {
    return "ProductResponseLive(onEmptyList=" + onEmptyList + ", data=" + data + ", networkState=" +
        networkState + ")";
  }
}
