/*
 * Holds a phone number row: a fixed id and a replaceable number string, with equality based on
 * both. The no-argument constructor goes through the defaults constructor and yields id 0 and an
 * empty number.
 */
package ir.cyvaria.libcore.db.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PhoneNumberEntity {
    private final long id;
    /**
     * phoneNumber can change through setPhoneNumber, and that changes equals and hashCode, so an
     * instance must not be altered while it sits in a hash-based collection.
     */
    private String phoneNumber;

    public PhoneNumberEntity() {
        // Mask 3 sets both bits: 3 & 1 is 1, so id becomes 0, and 3 & 2 is 2, so phoneNumber
        // becomes "".
        this(0L, null, 3, null);
    }

    public PhoneNumberEntity(long id, String phoneNumber) {
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        this.id = id;
        this.phoneNumber = phoneNumber;
    }

    public final long getId() {
        return this.id;
    }

    public final String getPhoneNumber() {
        return this.phoneNumber;
    }

    public final void setPhoneNumber(String phoneNumber) {
        // Both this check and the constructor check throw on null, so phoneNumber never holds
        // null.
        Intrinsics.checkNotNullParameter(phoneNumber, "<set-?>");
        this.phoneNumber = phoneNumber;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PhoneNumberEntity)) {
            return false;
        }
        PhoneNumberEntity that = (PhoneNumberEntity) other;
        return this.id == that.id && Intrinsics.areEqual(this.phoneNumber, that.phoneNumber);
    }

    public int hashCode() {
        int result = Long.hashCode(this.id) * 31;
        String phoneNumber = this.phoneNumber;
        return result + (phoneNumber != null ? phoneNumber.hashCode() : 0);
    }

    public String toString() {
        return "PhoneNumberEntity(_id=" + this.id + ", phoneNumber=" + this.phoneNumber + ")";
    }

    // Bit 1 of the mask defaults the id to 0, bit 2 defaults the phone number to "".
    public PhoneNumberEntity(long id, String phoneNumber, int defaultsMask, DefaultConstructorMarker marker) {
        this((defaultsMask & 1) != 0 ? 0L : id, (defaultsMask & 2) != 0 ? "" : phoneNumber);
    }
}
