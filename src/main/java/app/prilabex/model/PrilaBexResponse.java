/*
 * One page of products read from JSON: the product list and a count value. Only the list has a
 * getter; count is read only by equals, hashCode and toString.
 */
package app.prilabex.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PrilaBexResponse {
  @SerializedName("count")
  private int count;
  @SerializedName("products")
  private List<Product> products;

  public final List<Product> getProducts() {
    return products;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof PrilaBexResponse)) return false;
    PrilaBexResponse prilaBexResponse = (PrilaBexResponse) obj;
    return Intrinsics.areEqual(products, prilaBexResponse.products) &&
        count == prilaBexResponse.count;
  }

  /**
   * Returns the list hash times 31 plus count. A null list contributes 0, so a null list with
   * count 0 hashes to 0.
   */
  @Override
  public int hashCode() {
    int i = 0;
    List<Product> list = products;
    if (list != null) {
      i = list.hashCode();
    }
    return (31 * i) + count;
  }

  @Override
  public String toString() {
    return "PrilaBexResponse(products=" + products + ", count=" + count + ")";
  }
}
