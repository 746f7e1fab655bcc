/*
 * Holds a user's contact and identity details as read from JSON: mobile number, first and last
 * name, national code, address and a numeric postal code. The main constructor requires only
 * mobileNumber to be non-null. The no-argument constructor fills every field with an empty string
 * or 0. Names and national code can be changed through setters that accept null, and equals and
 * hashCode reflect those changes.
 */
package app.payment.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Profile {
    @SerializedName("address")
    private String address;
    @SerializedName("firstName")
    private String firstName;
    @SerializedName("lastName")
    private String lastName;
    @SerializedName("mobileNumber")
    private String mobileNumber;
    @SerializedName("nationalCode")
    private String nationalCode;
    /**
     * A boxed Long, so it may be null when passed as such; the defaulting constructor uses 0
     * instead.
     */
    @SerializedName("postalCode")
    private Long postalCode;

    public Profile() {
        // Mask 63 covers all six low bits, so every argument falls back: five "" strings and a
        // Long of 0.
        this((String) null, (String) null, (String) null, (String) null, (String) null, (Long) null, 63, (DefaultConstructorMarker) null);
    }

    public Profile(String mobileNumber, String firstName, String lastName, String nationalCode, String address, Long postalCode) {
        // Only mobileNumber is checked; the other five arguments may be null.
        Intrinsics.checkNotNullParameter(mobileNumber, "mobileNumber");
        this.mobileNumber = mobileNumber;
        this.firstName = firstName;
        this.lastName = lastName;
        this.nationalCode = nationalCode;
        this.address = address;
        this.postalCode = postalCode;
    }

    // Bits of mask select which arguments fall back to their defaults.
    public Profile(String mobileNumber, String firstName, String lastName, String nationalCode, String address, Long postalCode, int mask, DefaultConstructorMarker marker) {
        // Example: mask 32 alone keeps the five strings as given and sets postalCode to 0, while
        // mask 1 alone blanks only mobileNumber.
        this((mask & 1) != 0 ? "" : mobileNumber, (mask & 2) != 0 ? "" : firstName, (mask & 4) != 0 ? "" : lastName, (mask & 8) != 0 ? "" : nationalCode, (mask & 16) != 0 ? "" : address, (mask & 32) != 0 ? Long.valueOf(0L) : postalCode);
    }

    public final String getAddress() {
        return this.address;
    }

    public final String getFirstName() {
        return this.firstName;
    }

    public final String getLastName() {
        return this.lastName;
    }

    public final String getNationalCode() {
        return this.nationalCode;
    }

    public final Long getPostalCode() {
        return this.postalCode;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Profile)) {
            return false;
        }
        Profile profile = (Profile) obj;
        return Intrinsics.areEqual(this.mobileNumber, profile.mobileNumber) && Intrinsics.areEqual(this.firstName, profile.firstName) && Intrinsics.areEqual(this.lastName, profile.lastName) && Intrinsics.areEqual(this.nationalCode, profile.nationalCode) && Intrinsics.areEqual(this.address, profile.address) && Intrinsics.areEqual(this.postalCode, profile.postalCode);
    }

    /**
     * These setters accept null without a check. Changing a field also changes hashCode, so a
     * Profile stored in a hash-based collection must not be modified while it is there.
     */
    public final void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public final void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public final void setNationalCode(String nationalCode) {
        this.nationalCode = nationalCode;
    }

    public int hashCode() {
        String mobileNumber = this.mobileNumber;
        int hashCode = (mobileNumber == null ? 0 : mobileNumber.hashCode()) * 31;
        String firstName = this.firstName;
        int hashCode2 = (hashCode + (firstName == null ? 0 : firstName.hashCode())) * 31;
        String lastName = this.lastName;
        int hashCode3 = (hashCode2 + (lastName == null ? 0 : lastName.hashCode())) * 31;
        String nationalCode = this.nationalCode;
        int hashCode4 = (hashCode3 + (nationalCode == null ? 0 : nationalCode.hashCode())) * 31;
        String address = this.address;
        int hashCode5 = (hashCode4 + (address == null ? 0 : address.hashCode())) * 31;
        Long postalCode = this.postalCode;
        // Example: the no-argument instance has five empty strings (hash 0 each) and a postal code
        // of 0 (Long hash 0), so every step yields 0 and the result is 0.
        return hashCode5 + (postalCode == null ? 0 : postalCode.hashCode());
    }

    public String toString() {
        return "Profile(mobileNumber=" + this.mobileNumber + ", firstName=" + this.firstName + ", lastName=" + this.lastName + ", nationalCode=" + this.nationalCode + ", address=" + this.address + ", postalCode=" + this.postalCode + ')';
    }
}
