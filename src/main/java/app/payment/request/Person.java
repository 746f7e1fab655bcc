/*
 * Holds a person's name, last name, national code, mobile number and birth date as a value object,
 * with field-based equality, hashing and a readable string form. Values are set only through the
 * constructors. The no-argument and mask constructors both end in the five-argument one, and a
 * getter exposes each field for reading.
 */
package app.payment.request;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Person {

    /**
     * The fields are not final, but the class has no setters, so after construction only code
     * inside this class could assign them.
     */
    private String name;
    private String lastName;
    private String nationalCode;
    private String mobileNumber;
    private BirthDate birthDayDate;

    public Person() {
        // Mask 31 is binary 11111, which sets all five bits, so the mask constructor nulls every
        // argument and the result has every field null.
        this(null, null, null, null, null, 31, null);
    }

    public final BirthDate getBirthDayDate() {
        return this.birthDayDate;
    }

    public final String getLastName() {
        return this.lastName;
    }

    public final String getMobileNumber() {
        return this.mobileNumber;
    }

    public final String getName() {
        return this.name;
    }

    public final String getNationalCode() {
        return this.nationalCode;
    }

    public Person(String name, String lastName, String nationalCode, String mobileNumber, BirthDate birthDate) {
        super();
        this.name = name;
        this.lastName = lastName;
        this.nationalCode = nationalCode;
        this.mobileNumber = mobileNumber;
        this.birthDayDate = birthDate;
    }

    // Each set bit in mask replaces the matching argument with its default (null).
    public Person(String name, String lastName, String nationalCode, String mobileNumber, BirthDate birthDate,
            int mask, DefaultConstructorMarker marker) {
        // Example: mask 5 (bits 1 and 4) nulls name and nationalCode and keeps lastName,
        // mobileNumber and birthDate as passed. Bits above 0x10 have no effect.
        this((mask & 1) != 0 ? null : name, (mask & 2) != 0 ? null : lastName,
                (mask & 4) != 0 ? null : nationalCode, (mask & 8) != 0 ? null : mobileNumber,
                (mask & 0x10) != 0 ? null : birthDate);
    }

    @Override
    public boolean equals(Object o) {
        // The checks run as identity first, then type, then all five fields through
        // Intrinsics.areEqual, which treats two nulls as equal, so two all-null Persons are equal.
        if (this != o) {
            if (o instanceof Person) {
                Person other = (Person) o;
                if (Intrinsics.areEqual(this.name, other.name) && Intrinsics.areEqual(this.lastName, other.lastName)
                        && Intrinsics.areEqual(this.nationalCode, other.nationalCode)
                        && Intrinsics.areEqual(this.mobileNumber, other.mobileNumber)
                        && Intrinsics.areEqual(this.birthDayDate, other.birthDayDate)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each field's hash is added and then multiplied by 31 before the next field, and nulls
        // add 0. An all-null Person hashes to 0, and only birthDayDate's hash escapes the final
        // multiplication.
        int result = (this.name != null ? this.name.hashCode() : 0) * 31;
        result = (result + (this.lastName != null ? this.lastName.hashCode() : 0)) * 31;
        result = (result + (this.nationalCode != null ? this.nationalCode.hashCode() : 0)) * 31;
        result = (result + (this.mobileNumber != null ? this.mobileNumber.hashCode() : 0)) * 31;
        return result + (this.birthDayDate != null ? this.birthDayDate.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "Person(name=" + this.name + ", lastName=" + this.lastName + ", nationalCode=" + this.nationalCode
                + ", mobileNumber=" + this.mobileNumber + ", birthDayDate=" + this.birthDayDate + ")";
    }
}
