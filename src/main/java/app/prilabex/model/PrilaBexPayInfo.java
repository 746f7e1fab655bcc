/*
 * Payment details read from JSON: the cost breakdown, the list of receiver profiles, the products
 * with their counts, and a payment method code. Gson fills the fields through the implicit
 * constructor. equals and hashCode both cover the four fields in the order costs, receivers,
 * prilaBexProducts, paymentMethod.
 */
package app.prilabex.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Only prilaBexProducts has a setter. costs and receivers stay null if the response omits them,
 * and paymentMethod then reads 0.
 */
public final class PrilaBexPayInfo {
  @SerializedName("costs")
  private PrilaBexCost costs;
  @SerializedName("prilaBexProducts")
  private List<PrilaBexProducts> prilaBexProducts;
  @SerializedName("paymentMethod")
  private int paymentMethod;
  @SerializedName("receivers")
  private List<PrilaBexProfile> receivers;

  public final PrilaBexCost getCosts() {
    return costs;
  }

  public final List<PrilaBexProducts> getPrilaBexProducts() {
    return prilaBexProducts;
  }

  public final int getPaymentMethod() {
    return paymentMethod;
  }

  public final List<PrilaBexProfile> getReceivers() {
    return receivers;
  }

  /**
   * Intrinsics.checkNotNullParameter rejects null, so once this setter has run the list is
   * non-null. The list object is stored as given, so later changes to it also show up in equals
   * and hashCode.
   */
  public final void setPrilaBexProducts(List<PrilaBexProducts> list) {
    Intrinsics.checkNotNullParameter(list, "<set-?>");
    prilaBexProducts = list;
  }

  /**
   * The lists are compared with their own equals, element by element in order, which relies on the
   * equals of PrilaBexProfile and PrilaBexProducts.
   */
  @Override
  public boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof PrilaBexPayInfo)) return false;
    PrilaBexPayInfo prilaBexPayInfo = (PrilaBexPayInfo) obj;
    return Intrinsics.areEqual(costs, prilaBexPayInfo.costs) &&
        Intrinsics.areEqual(receivers, prilaBexPayInfo.receivers) &&
        Intrinsics.areEqual(prilaBexProducts, prilaBexPayInfo.prilaBexProducts) &&
        paymentMethod == prilaBexPayInfo.paymentMethod;
  }

  @Override
  public int hashCode() {
    // Folds costs, receivers, prilaBexProducts and paymentMethod with 31, matching equals; a null
    // field adds 0. Replacing the product list through the setter changes the hash.
    int i = 0;
    PrilaBexCost prilaBexCost = costs;
    int hashCode = (prilaBexCost == null ? 0 : prilaBexCost.hashCode()) * 31;
    List<PrilaBexProfile> list = receivers;
    if (list != null) {
      i = list.hashCode();
    }
    int hashCode2 = i + hashCode;
    List<PrilaBexProducts> products = prilaBexProducts;
    // With every field null and paymentMethod 0, each step yields 0, so the hash is 0.
    return (31 * ((31 * hashCode2) + (products != null ? products.hashCode() : 0))) + paymentMethod;
  }

  @Override
  public String toString() {
    return "PrilaBexPayInfo(costs=" + costs + ", receivers=" + receivers + ", prilaBexProducts=" +
        prilaBexProducts + ", paymentMethod=" + paymentMethod + ")";
  }
}
