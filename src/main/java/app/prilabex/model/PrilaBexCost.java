/*
 * Read-only cost breakdown that Gson fills from the keys deliveryCost, productsTotalPrice and
 * totalPrice. The class has no explicit constructor and no setters, so the fields keep whatever
 * Gson sets, and a missing key reads 0. Values compare and hash as plain longs.
 */
package app.prilabex.model;

import com.google.gson.annotations.SerializedName;

public final class PrilaBexCost {
  @SerializedName("deliveryCost")
  private long deliveryCost;
  @SerializedName("productsTotalPrice")
  private long productsTotalPrice;
  @SerializedName("totalPrice")
  private long totalPrice;

  public final long getDeliveryCost() {
    return deliveryCost;
  }

  public final long getProductsTotalPrice() {
    return productsTotalPrice;
  }

  public final long getTotalPrice() {
    return totalPrice;
  }

  /**
   * totalPrice is compared as stored; nothing here checks that it equals productsTotalPrice plus
   * deliveryCost.
   */
  @Override
  public boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof PrilaBexCost)) return false;
    PrilaBexCost prilaBexCost = (PrilaBexCost) obj;
    return productsTotalPrice == prilaBexCost.productsTotalPrice &&
        deliveryCost == prilaBexCost.deliveryCost &&
        totalPrice == prilaBexCost.totalPrice;
  }

  /**
   * Folds productsTotalPrice, deliveryCost and totalPrice with multiplier 31, in that order, which
   * is the order equals checks them.
   */
  @Override
  public int hashCode() {
    return (((Long.hashCode(productsTotalPrice) * 31) + Long.hashCode(deliveryCost)) * 31) +
        Long.hashCode(totalPrice);
  }

  @Override
  public String toString() {
    return "PrilaBexCost(productsTotalPrice=" + productsTotalPrice + ", deliveryCost=" + deliveryCost +
        ", totalPrice=" + totalPrice + ")";
  }
}
