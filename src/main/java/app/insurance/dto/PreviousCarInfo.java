/*
 * Mutable holder for a vehicle's previous insurance: the discount, the company, the claim history,
 * and start and end dates as PersianDate values. Every field may be null. The no-argument
 * constructor nulls all five fields, and the setters then fill them in one at a time. equals and
 * hashCode read the current field values, so changing a field through a setter changes both
 * results.
 */
package app.insurance.dto;

import app.charge.core.PersianCalendar.PersianDate;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PreviousCarInfo {
  public PreviousCarInfo() {
    // 31 is binary 11111, which sets the five low bits, so every one of the five arguments is
    // replaced with null; the final null fills the marker parameter.
    this(null, null, null, null, null, 31, null);
  }

  /**
   * The fields carry no annotations and are not final; the setters below are the only way to
   * change them after construction.
   */
  private CompanyDto companyDto;
  private DiscountDto discountDto;
  private PersianDate endDate;
  private ClaimHistoryDto loseDto;
  private PersianDate startDate;

  /**
   * Parameter order is discountDto, companyDto, startDate, endDate, loseDto, which differs from
   * the field declaration order; the mask bits in the default-argument constructor follow this
   * parameter order.
   */
  public PreviousCarInfo(DiscountDto discountDto, CompanyDto companyDto,
      PersianDate startDate, PersianDate endDate, ClaimHistoryDto loseDto) {
    this.discountDto = discountDto;
    this.companyDto = companyDto;
    this.startDate = startDate;
    this.endDate = endDate;
    this.loseDto = loseDto;
  }

  // Default-argument constructor: every bit set in i replaces the matching argument with null.
  public PreviousCarInfo(DiscountDto discountDto, CompanyDto companyDto, PersianDate startDate,
      PersianDate endDate, ClaimHistoryDto loseDto, int i, DefaultConstructorMarker defaultConstructorMarker) {
    // Example: mask 6 (binary 110) nulls companyDto and startDate and keeps the other three
    // arguments.
    this((i & 1) != 0 ? null : discountDto, (i & 2) != 0 ? null : companyDto, (i & 4) != 0 ? null : startDate,
        (i & 8) != 0 ? null : endDate, (i & 16) != 0 ? null : loseDto);
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof PreviousCarInfo)) return false;
    PreviousCarInfo previousCarInfo = (PreviousCarInfo) obj;
    // All five fields are compared with the null-safe Intrinsics.areEqual, so two instances built
    // with the no-argument constructor are equal.
    return Intrinsics.areEqual(discountDto, previousCarInfo.discountDto) &&
        Intrinsics.areEqual(companyDto, previousCarInfo.companyDto) &&
        Intrinsics.areEqual(startDate, previousCarInfo.startDate) && Intrinsics.areEqual(endDate, previousCarInfo.endDate) &&
        Intrinsics.areEqual(loseDto, previousCarInfo.loseDto);
  }

  public final DiscountDto getDiscountDto() {
    return discountDto;
  }

  public final CompanyDto getCompanyDto() {
    return companyDto;
  }

  public final PersianDate getEndDate() {
    return endDate;
  }

  public final ClaimHistoryDto getLoseDto() {
    return loseDto;
  }

  public final PersianDate getStartDate() {
    return startDate;
  }

  @Override
  public int hashCode() {
    // i holds the companyDto, startDate and endDate hashes in turn. i2 stays 0 unless loseDto is
    // set.
    int i;
    int i2 = 0;
    DiscountDto discountDto = this.discountDto;
    // Each step adds a field's hash (0 for null) and multiplies by 31, in the same order equals
    // uses; loseDto is added last with no multiply. With every field null the result is 0.
    int hashCode = (discountDto == null ? 0 : discountDto.hashCode()) * 31;
    CompanyDto companyDto = this.companyDto;
    if (companyDto == null) {
      i = 0;
    } else {
      i = companyDto.hashCode();
    }
    hashCode = (hashCode + i) * 31;
    PersianDate persianDate = this.startDate;
    if (persianDate == null) {
      i = 0;
    } else {
      i = persianDate.hashCode();
    }
    hashCode = (hashCode + i) * 31;
    persianDate = this.endDate;
    if (persianDate == null) {
      i = 0;
    } else {
      i = persianDate.hashCode();
    }
    hashCode = (hashCode + i) * 31;
    ClaimHistoryDto claimHistoryDto = this.loseDto;
    if (claimHistoryDto != null) {
      i2 = claimHistoryDto.hashCode();
    }
    return hashCode + i2;
  }

  /**
   * The setters accept null and perform no checks.
   */
  public final void setCompanyDto(CompanyDto companyDto) {
    this.companyDto = companyDto;
  }

  public final void setDiscountDto(DiscountDto discountDto) {
    this.discountDto = discountDto;
  }

  public final void setEndDate(PersianDate persianDate) {
    this.endDate = persianDate;
  }

  public final void setLoseDto(ClaimHistoryDto claimHistoryDto) {
    this.loseDto = claimHistoryDto;
  }

  public final void setStartDate(PersianDate persianDate) {
    this.startDate = persianDate;
  }

  @Override
  public String toString() {
    return "PreviousCarInfo(discountDto=" + discountDto + ", companyDto=" + companyDto + ", startDate=" +
        startDate + ", endDate=" + endDate + ", loseDto=" + loseDto + ")";
  }
}
