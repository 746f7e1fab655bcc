/*
 * Immutable value type for a bank record: five fields set once in the constructor, read through
 * getters, and compared, hashed and printed field by field. Two banks are equal only when the id
 * and all four strings match, and hashCode mixes the same five fields, so equal banks always hash
 * alike.
 */
package ir.cyvaria.libcore.db.entity;

import kotlin.jvm.internal.Intrinsics;

public final class Bank {
    private final long bankId;

    private final String name;

    private final String englishName;

    private final String cardNumberPattern;

    private final String logoResId;

    public final long getBankId() {
        return bankId;
    }

    public final String getName() {
        return name;
    }

    public final String getEnglishName() {
        return englishName;
    }

    public final String getCardNumberPattern() {
        return cardNumberPattern;
    }

    public final String getLogoResId() {
        return logoResId;
    }


    public Bank(long bankId, String name, String englishName,
                String cardNumberPattern, String logoResId) {
        this.bankId = bankId;
        this.name = name;
        this.englishName = englishName;
        this.cardNumberPattern = cardNumberPattern;
        this.logoResId = logoResId;
    }

    /**
     * Returns true at once for the same reference; otherwise the other object must be a Bank with
     * the same id and strings matching under Intrinsics.areEqual, which treats two nulls as equal
     * and otherwise calls equals.
     */
    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Bank) {
                Bank otherBank = (Bank) other;
                if (this.bankId == otherBank.bankId && Intrinsics.areEqual(this.name, otherBank.name)
                        && Intrinsics.areEqual(this.englishName, otherBank.englishName)
                        && Intrinsics.areEqual(this.cardNumberPattern, otherBank.cardNumberPattern)
                        && Intrinsics.areEqual(this.logoResId, otherBank.logoResId)) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Starts from the id hash and folds in each string with a multiplier of 31, a null
        // counting as 0; for id 1 and four null strings the result is 1*31^4 = 923521.
        int result = Long.hashCode(this.bankId);
        result = result * 31 + (this.name != null ? this.name.hashCode() : 0);
        result = result * 31 + (this.englishName != null ? this.englishName.hashCode() : 0);
        result = result * 31 + (this.cardNumberPattern != null ? this.cardNumberPattern.hashCode() : 0);
        result = result * 31 + (this.logoResId != null ? this.logoResId.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The printed label is BankEntity, not the class name, which matters when searching logs.
        return "BankEntity(bankId=" + this.bankId + ", name=" + this.name
                + ", englishName=" + this.englishName + ", cardNumberPattern="
                + this.cardNumberPattern + ", logoResId=" + this.logoResId + ")";
    }
}
