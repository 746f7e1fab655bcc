/*
 * Pairs two LiveData streams for a payment screen: one reports network state and the other carries
 * the PrilaBexPayInfo result. Both are required at construction and fixed afterwards, and
 * consumers observe them through the getters.
 */
package app.prilabex.model;

import androidx.lifecycle.LiveData;

import app.network.state.NetworkState;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class DataProductPayInfo {
  @SerializedName("networkState")
  private final LiveData<NetworkState> networkState;
  @SerializedName("payInfo")
  private final LiveData<PrilaBexPayInfo> payInfo;

  public DataProductPayInfo(
      LiveData<NetworkState> networkState,
      LiveData<PrilaBexPayInfo> payInfo) {
    Intrinsics.checkNotNullParameter(networkState, "networkState");
    Intrinsics.checkNotNullParameter(payInfo, "payInfo");
    this.networkState = networkState;
    this.payInfo = payInfo;
  }

  /**
   * Equality delegates to the two LiveData objects' own equals rather than to the values they
   * currently hold.
   */
  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof DataProductPayInfo)) return false;
    DataProductPayInfo dataProductPayInfo = (DataProductPayInfo) other;
    if (!Intrinsics.areEqual(networkState, dataProductPayInfo.networkState)) return false;
    if (!Intrinsics.areEqual(payInfo, dataProductPayInfo.payInfo)) return false;
    return true;
  }

  public final LiveData<NetworkState> getNetworkState() {
    return networkState;
  }

  public final LiveData<PrilaBexPayInfo> getPayInfo() {
    return payInfo;
  }

  /**
   * Folds networkState and then payInfo with multiplier 31, in the same order as equals.
   */
  @Override
  public int hashCode() {
    int result = networkState != null ? networkState.hashCode() : 0;
    result = 31 * result + (payInfo != null ? payInfo.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "DataProductPayInfo(networkState=" + networkState + ", payInfo=" + payInfo + ")";
  }
}
