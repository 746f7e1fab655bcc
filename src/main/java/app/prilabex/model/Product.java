/*
 * Catalogue product read from JSON, with id, name, descriptions, price, stock quantity and
 * thumbnail URL. It also holds unannotated local fields for selection, count and list positions.
 * equals and hashCode cover all eleven fields, while the nested ProductDiffCallback compares a
 * narrower set for RecyclerView list diffing.
 */
package app.prilabex.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class Product {
  @SerializedName("id")
  private long id;

  private boolean selected;
  private int count;
  private int shoppingCardPosition;
  private int productPosition;

  @SerializedName("thumbnailUrl")
  private String thumbnailUrl;
  @SerializedName("name")
  private String name;
  @SerializedName("description")
  private String description;
  @SerializedName("price")
  private long price;
  @SerializedName("stockQuantity")
  private long stockQuantity;
  @SerializedName("shortDescription")
  private String shortDescription;

  public final String getName() {
    return name;
  }

  public final long getId() {
    return id;
  }

  public final String getDescription() {
    return description;
  }

  public final int getCount() {
    return count;
  }

  public final long getPrice() {
    return price;
  }

  public final long getStockQuantity() {
    return stockQuantity;
  }

  public final String getShortDescription() {
    return shortDescription;
  }

  public final String getThumbnailUrl() {
    return thumbnailUrl;
  }

  /**
   * A new position changes equals and hashCode, but it does not change what the diff callback
   * reports.
   */
  public final void setProductPosition(int i) {
    productPosition = i;
  }

  /**
   * Every field counts, local ones included, so the same product with another count or position is
   * not equal.
   */
  @Override
  public boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof Product)) return false;
    Product product = (Product) obj;
    return selected == product.selected &&
        id == product.id &&
        Intrinsics.areEqual(thumbnailUrl, product.thumbnailUrl) &&
        Intrinsics.areEqual(name, product.name) &&
        Intrinsics.areEqual(description, product.description) &&
        price == product.price &&
        stockQuantity == product.stockQuantity &&
        Intrinsics.areEqual(shortDescription, product.shortDescription) &&
        count == product.count &&
        productPosition == product.productPosition &&
        shoppingCardPosition == product.shoppingCardPosition;
  }

  /**
   * Folds the fields in the same order as equals (selected, id, thumbnailUrl, name, description,
   * price, stockQuantity, shortDescription, count, productPosition, shoppingCardPosition),
   * multiplying by 31 at each step; a null string adds 0.
   */
  @Override
  public int hashCode() {
    int hashCode = selected ? 1 : 0;
    int hashCode2 = (31 * ((hashCode * 31) + Long.hashCode(id))) + (thumbnailUrl != null ? thumbnailUrl.hashCode() : 0);
    int hashCode3 = (31 * ((31 * ((31 * ((31 * ((31 * ((31 * ((31 * ((31 * hashCode2) + (name != null ? name.hashCode() : 0))) + (description != null ? description.hashCode() : 0))) + Long.hashCode(price))) + Long.hashCode(stockQuantity))) + (shortDescription != null ? shortDescription.hashCode() : 0))) + count)) + productPosition));
    return (31 * hashCode3) + shoppingCardPosition;
  }

  /**
   * A new count makes areContentsTheSame return false against the old item while areItemsTheSame
   * still matches by id, so DiffUtil reports the row as changed rather than removed and re-added.
   */
  public final void setCount(int i) {
    count = i;
  }

  @Override
  public String toString() {
    return "Product(isSelected=" + selected + ", id=" + id + ", thumbnailUrl=" + thumbnailUrl + ", name=" +
        name + ", description=" + description + ", price=" + price + ", stockQuantity=" + stockQuantity +
        ", shortDescription=" + shortDescription + ", count=" + count + ", productPosition=" +
        productPosition + ", shoppingCardPosition=" + shoppingCardPosition + ")";
  }

  /**
   * b compares ids and a compares the count and the catalogue fields, so a change to name, price or
   * description alone is caught by a.
   */
  public static final class ProductDiffCallback extends androidx.recyclerview.widget.DiffUtil.ItemCallback<Product> {
    // Same when the counts and the catalogue fields match.
    @Override
    public boolean areContentsTheSame(Product oldItem, Product newItem) {
      Intrinsics.checkNotNullParameter(oldItem, "oldItem");
      Intrinsics.checkNotNullParameter(newItem, "newItem");
      // selected, productPosition and shoppingCardPosition are left out, so a change to only those
      // is not reported as a content change.
      return oldItem.getCount() == newItem.getCount() &&
          Intrinsics.areEqual(oldItem.getName(), newItem.getName()) &&
          oldItem.getPrice() == newItem.getPrice() &&
          oldItem.getStockQuantity() == newItem.getStockQuantity() &&
          Intrinsics.areEqual(oldItem.getDescription(), newItem.getDescription()) &&
          Intrinsics.areEqual(oldItem.getShortDescription(), newItem.getShortDescription()) &&
          Intrinsics.areEqual(oldItem.getThumbnailUrl(), newItem.getThumbnailUrl());
    }

    // Same when the ids match.
    @Override
    public boolean areItemsTheSame(Product oldItem, Product newItem) {
      Intrinsics.checkNotNullParameter(oldItem, "oldItem");
      Intrinsics.checkNotNullParameter(newItem, "newItem");
      // The id alone decides identity: two products with equal ids but different names count as
      // the same item whose contents changed.
      return oldItem.getId() == newItem.getId();
    }
  }
}
