/*
 * Immutable record of an earlier insurance policy, exchanged as JSON through Gson. It holds a
 * damage flag, discount and loss-count ids for third-party, driver, life and property cover, the
 * insurer's company id, and start and expiration dates as strings. Every field except hasDamage is
 * a nullable boxed number or string. The no-argument constructor yields hasDamage false and
 * everything else null. equals, hashCode and toString cover all nine fields in the constructor's
 * parameter order.
 */
package app.insurance.dto;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PreviousInsuranceInfo {
  public PreviousInsuranceInfo() {
    // 511 is binary 111111111, nine set bits, one per parameter, so every argument takes its
    // default: false for hasDamage and null for the rest.
    this(false, null, null, null, null, null, null, null, null, 511, null);
  }

  /**
   * Gson can build this class through the no-argument constructor, so a key missing from the JSON
   * keeps that constructor's default: false here and null for every other field.
   */
  @SerializedName("hasDamage")
  private final boolean hasDamage;
  /**
   * The ids are Integer rather than int, so an absent value stays null instead of reading 0.
   */
  @SerializedName("companyId")
  private final Integer companyId;
  @SerializedName("driverDiscountId")
  private final Integer driverDiscountId;
  @SerializedName("driverLossCountId")
  private final Integer driverLossCountId;
  /**
   * The dates are plain strings; no format is checked here.
   */
  @SerializedName("expirationDate")
  private final String expirationDate;
  @SerializedName("lifeLossCountId")
  private final Integer lifeLossCountId;
  @SerializedName("propertyLossCountId")
  private final Integer propertyLossCountId;
  @SerializedName("startDate")
  private final String startDate;
  @SerializedName("thirdPartyDiscountId")
  private final Integer thirdPartyDiscountId;

  /**
   * Parameter order differs from field declaration order: the two discount ids come before the
   * three loss-count ids and companyId, and the two dates come last.
   */
  public PreviousInsuranceInfo(boolean hasDamage, Integer thirdPartyDiscountId,
      Integer driverDiscountId, Integer driverLossCountId, Integer lifeLossCountId,
      Integer propertyLossCountId, Integer companyId, String expirationDate,
      String startDate) {
    this.hasDamage = hasDamage;
    this.thirdPartyDiscountId = thirdPartyDiscountId;
    this.driverDiscountId = driverDiscountId;
    this.driverLossCountId = driverLossCountId;
    this.lifeLossCountId = lifeLossCountId;
    this.propertyLossCountId = propertyLossCountId;
    this.companyId = companyId;
    this.expirationDate = expirationDate;
    this.startDate = startDate;
  }

  // Default-argument constructor: every bit set in i replaces the matching argument with its default.
  public PreviousInsuranceInfo(boolean hasDamage, Integer thirdPartyDiscountId, Integer driverDiscountId,
      Integer driverLossCountId, Integer lifeLossCountId, Integer propertyLossCountId,
      Integer companyId, String expirationDate, String startDate, int i,
      DefaultConstructorMarker defaultConstructorMarker) {
    // Example: mask 384 (bits 128 and 256) nulls only expirationDate and startDate and keeps the
    // other seven arguments.
    this((i & 1) != 0 ? false : hasDamage, (i & 2) != 0 ? null : thirdPartyDiscountId,
        (i & 4) != 0 ? null : driverDiscountId, (i & 8) != 0 ? null : driverLossCountId,
        (i & 16) != 0 ? null : lifeLossCountId, (i & 32) != 0 ? null : propertyLossCountId,
        (i & 64) != 0 ? null : companyId, (i & 128) != 0 ? null : expirationDate,
        (i & 256) != 0 ? null : startDate);
  }

  /**
   * hasDamage is compared by value and the eight nullable fields with Intrinsics.areEqual. Null
   * equals null but not a set value, so an id of null differs from an id of 0.
   */
  @Override
  public boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof PreviousInsuranceInfo)) return false;
    PreviousInsuranceInfo previousInsuranceInfo = (PreviousInsuranceInfo) obj;
    if (hasDamage != previousInsuranceInfo.hasDamage) return false;
    if (!Intrinsics.areEqual(thirdPartyDiscountId, previousInsuranceInfo.thirdPartyDiscountId)) return false;
    if (!Intrinsics.areEqual(driverDiscountId, previousInsuranceInfo.driverDiscountId)) return false;
    if (!Intrinsics.areEqual(driverLossCountId, previousInsuranceInfo.driverLossCountId)) return false;
    if (!Intrinsics.areEqual(lifeLossCountId, previousInsuranceInfo.lifeLossCountId)) return false;
    if (!Intrinsics.areEqual(propertyLossCountId, previousInsuranceInfo.propertyLossCountId)) return false;
    if (!Intrinsics.areEqual(companyId, previousInsuranceInfo.companyId)) return false;
    if (!Intrinsics.areEqual(expirationDate, previousInsuranceInfo.expirationDate)) return false;
    if (!Intrinsics.areEqual(startDate, previousInsuranceInfo.startDate)) return false;
    return true;
  }

  /**
   * hasDamage seeds the hash as 1 or 0, and then each field is folded in with multiplier 31; a
   * null field adds 0, so an instance built with the no-argument constructor hashes to 0.
   */
  @Override
  public int hashCode() {
    int result = hasDamage ? 1 : 0;
    result = 31 * result + (thirdPartyDiscountId != null ? thirdPartyDiscountId.hashCode() : 0);
    result = 31 * result + (driverDiscountId != null ? driverDiscountId.hashCode() : 0);
    result = 31 * result + (driverLossCountId != null ? driverLossCountId.hashCode() : 0);
    result = 31 * result + (lifeLossCountId != null ? lifeLossCountId.hashCode() : 0);
    result = 31 * result + (propertyLossCountId != null ? propertyLossCountId.hashCode() : 0);
    result = 31 * result + (companyId != null ? companyId.hashCode() : 0);
    result = 31 * result + (expirationDate != null ? expirationDate.hashCode() : 0);
    result = 31 * result + (startDate != null ? startDate.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PreviousInsuranceInfo(hasDamage=" + hasDamage + ", thirdPartyDiscountId=" + thirdPartyDiscountId + ", driverDiscountId=" + driverDiscountId + ", driverLossCountId=" + driverLossCountId + ", lifeLossCountId=" + lifeLossCountId + ", propertyLossCountId=" + propertyLossCountId + ", companyId=" + companyId + ", expirationDate=" + expirationDate + ", startDate=" + startDate + ")";
  }
}
