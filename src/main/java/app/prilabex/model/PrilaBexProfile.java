/*
 * Receiver profile holding a name, postal code and address, plus two flags, shouldBeAdded and
 * isSelected. The no-argument constructor gives both flags false, empty strings for the three text
 * fields and a null postal code. Intrinsics checks stop the constructor and setters from storing
 * null in the text fields. All six fields, flags included, take part in equals and hashCode, so
 * toggling a flag changes both equality and hash.
 */
package app.prilabex.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PrilaBexProfile {

  /**
   * postalCode is a Long so an absent value stays null rather than 0; it is the only field whose
   * setter accepts null.
   */
  @SerializedName("postalCode")
  private Long postalCode;

  public PrilaBexProfile() {
    // 63 is binary 111111, one bit per parameter, so all six arguments take their defaults: false,
    // false, "", "", null, "".
    this(false, false, null, null, null, null, 63, null);
  }

  /**
   * With no annotation, Gson uses the field name itself as the JSON key, so these flags are still
   * read and written as shouldBeAdded and isSelected.
   */
  private boolean shouldBeAdded;

  private boolean isSelected;

  @SerializedName("firstName")
  private String firstName;

  @SerializedName("lastName")
  private String lastName;

  @SerializedName("address")
  private String address;

  /**
   * firstName, lastName and address must be non-null; postalCode may be null.
   */
  public PrilaBexProfile(
      boolean shouldBeAdded,
      boolean isSelected,
      String firstName,
      String lastName,
      Long postalCode,
      String address) {
    Intrinsics.checkNotNullParameter(firstName, "firstName");
    Intrinsics.checkNotNullParameter(lastName, "lastName");
    Intrinsics.checkNotNullParameter(address, "address");
    this.shouldBeAdded = shouldBeAdded;
    this.isSelected = isSelected;
    this.firstName = firstName;
    this.lastName = lastName;
    this.postalCode = postalCode;
    this.address = address;
  }

  // Default-argument constructor: every bit set in i replaces the matching argument with its default.
  public PrilaBexProfile(boolean shouldBeAdded, boolean isSelected, String firstName, String lastName,
      Long postalCode, String address, int i, DefaultConstructorMarker defaultConstructorMarker) {
    // Example: mask 48 (bits 16 and 32) gives a null postal code and an empty address and keeps
    // the other four arguments.
    this((i & 1) != 0 ? false : shouldBeAdded, (i & 2) != 0 ? false : isSelected, (i & 4) != 0 ? "" : firstName,
        (i & 8) != 0 ? "" : lastName, (i & 16) != 0 ? null : postalCode, (i & 32) != 0 ? "" : address);
  }

  /**
   * The flags are compared first, so two profiles with the same data but different selection are
   * not equal.
   */
  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof PrilaBexProfile)) return false;
    PrilaBexProfile prilaBexProfile = (PrilaBexProfile) other;
    if (shouldBeAdded != prilaBexProfile.shouldBeAdded) return false;
    if (isSelected != prilaBexProfile.isSelected) return false;
    if (!Intrinsics.areEqual(firstName, prilaBexProfile.firstName)) return false;
    if (!Intrinsics.areEqual(lastName, prilaBexProfile.lastName)) return false;
    if (!Intrinsics.areEqual(postalCode, prilaBexProfile.postalCode)) return false;
    if (!Intrinsics.areEqual(address, prilaBexProfile.address)) return false;
    return true;
  }

  public final String getAddress() {
    return address;
  }

  public final String getFirstName() {
    return firstName;
  }

  public final String getLastName() {
    return lastName;
  }

  public final Long getPostalCode() {
    return postalCode;
  }

  public final boolean getShouldBeAdded() {
    return shouldBeAdded;
  }

  public final boolean isSelected() {
    return isSelected;
  }

  /**
   * Example: shouldBeAdded true and isSelected false give 1 after the first step and 31 after the
   * second, before the text fields are folded in with 31; a null field adds 0.
   */
  @Override
  public int hashCode() {
    int result = shouldBeAdded ? 1 : 0;
    result = 31 * result + (isSelected ? 1 : 0);
    result = 31 * result + (firstName != null ? firstName.hashCode() : 0);
    result = 31 * result + (lastName != null ? lastName.hashCode() : 0);
    result = 31 * result + (postalCode != null ? postalCode.hashCode() : 0);
    result = 31 * result + (address != null ? address.hashCode() : 0);
    return result;
  }

  public final void setAddress(String address) {
    Intrinsics.checkNotNullParameter(address, "<set-?>");
    this.address = address;
  }

  public final void setFirstName(String firstName) {
    Intrinsics.checkNotNullParameter(firstName, "<set-?>");
    this.firstName = firstName;
  }

  public final void setLastName(String lastName) {
    Intrinsics.checkNotNullParameter(lastName, "<set-?>");
    this.lastName = lastName;
  }

  public final void setPostalCode(Long postalCode) {
    this.postalCode = postalCode;
  }

  /**
   * Changing a flag while the profile is a HashMap key or in a HashSet changes its hash, so
   * lookups no longer find it.
   */
  public final void setSelected(boolean selected) {
    isSelected = selected;
  }

  public final void setShouldBeAdded(boolean shouldBeAdded) {
    this.shouldBeAdded = shouldBeAdded;
  }

  @Override
  public String toString() {
    return "PrilaBexProfile(shouldBeAdded=" + shouldBeAdded + ", isSelected=" + isSelected +
        ", firstName=" + firstName + ", lastName=" + lastName + ", postalCode=" + postalCode +
        ", address=" + address + ")";
  }
}
