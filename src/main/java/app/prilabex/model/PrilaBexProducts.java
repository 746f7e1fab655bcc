/*
 * A product id paired with a count, sent under the keys id and count. Instances compare and hash
 * by both values, so the same id with a different count is a different entry.
 */
package app.prilabex.model;

import com.google.gson.annotations.SerializedName;

public final class PrilaBexProducts {
  @SerializedName("count")
  private int count;
  @SerializedName("id")
  private long id;

  public PrilaBexProducts(long id, int count) {
    this.id = id;
    this.count = count;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof PrilaBexProducts)) return false;
    PrilaBexProducts prilaBexProducts = (PrilaBexProducts) obj;
    return id == prilaBexProducts.id &&
        count == prilaBexProducts.count;
  }

  @Override
  public int hashCode() {
    // Example: id 2 with count 3 gives 2*31+3 = 65.
    return (Long.hashCode(id) * 31) + count;
  }

  @Override
  public String toString() {
    return "PrilaBexProducts(id=" + id + ", count=" + count + ")";
  }
}
