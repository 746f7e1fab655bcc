/*
 * Holds one bank's record from JSON: a numeric id, a name, an English name, a card number pattern
 * string and a logo resource identifier string. The no-arg constructor passes mask 31, which sets
 * all five bits, so the id becomes 0 and every string is empty; it then reaches the checking
 * constructor, which rejects null for the four strings. Values are read only through getters, and
 * equals, hashCode and toString cover the same five fields in the same order.
 */
package app.payment.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BankDto {
    @SerializedName("bankId")
    private long bankId;

    @SerializedName("name")
    private final String name;

    @SerializedName("englishName")
    private final String englishName;

    @SerializedName("cardNumberPattern")
    private final String cardNumberPattern;

    @SerializedName("logoResId")
    private final String logoResId;

    public BankDto() {
        this(0L, null, null, null, null, 31, null);
    }

    public BankDto(long bankId, String name, String englishName, String cardNumberPattern, String logoResId) {
        // A null in any string argument throws before any field is assigned, so construction fails
        // as a whole.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(englishName, "englishName");
        Intrinsics.checkNotNullParameter(cardNumberPattern, "cardNumberPattern");
        Intrinsics.checkNotNullParameter(logoResId, "logoResId");
        this.bankId = bankId;
        this.name = name;
        this.englishName = englishName;
        this.cardNumberPattern = cardNumberPattern;
        this.logoResId = logoResId;
    }

    // Arguments whose bit is set in mask are replaced by their default values.
    public BankDto(long bankId, String name, String englishName, String cardNumberPattern, String logoResId, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0L : bankId, (mask & 2) != 0 ? "" : name, (mask & 4) != 0 ? "" : englishName, (mask & 8) != 0 ? "" : cardNumberPattern, (mask & 16) != 0 ? "" : logoResId);
    }

    public final long getBankId() {
        return this.bankId;
    }

    public final String getCardNumberPattern() {
        return this.cardNumberPattern;
    }

    public final String getEnglishName() {
        return this.englishName;
    }

    public final String getLogoResId() {
        return this.logoResId;
    }

    public final String getName() {
        return this.name;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BankDto)) {
            return false;
        }
        BankDto bankDto = (BankDto)obj;
        // bankId is compared first as a primitive; the strings go through Intrinsics.areEqual,
        // which treats two nulls as equal.
        return this.bankId == bankDto.bankId && Intrinsics.areEqual(this.name, bankDto.name) && Intrinsics.areEqual(this.englishName, bankDto.englishName) && Intrinsics.areEqual(this.cardNumberPattern, bankDto.cardNumberPattern) && Intrinsics.areEqual(this.logoResId, bankDto.logoResId);
    }

    public int hashCode() {
        // Starts from Long.hashCode(bankId), then for each string multiplies by 31 and adds its
        // hash, with null adding 0. Example: bankId 1 with all four strings null gives 31, then
        // 961, 29791 and 923521.
        int idPart = Long.hashCode(this.bankId) * 0x1F;
        String name = this.name;
        int namePart = (idPart + (name != null ? name.hashCode() : 0)) * 0x1F;
        String englishName = this.englishName;
        int englishPart = (namePart + (englishName != null ? englishName.hashCode() : 0)) * 0x1F;
        String cardNumberPattern = this.cardNumberPattern;
        int patternPart = (englishPart + (cardNumberPattern != null ? cardNumberPattern.hashCode() : 0)) * 0x1F;
        String logoResId = this.logoResId;
        return patternPart + (logoResId != null ? logoResId.hashCode() : 0);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("BankDto(bankId=");
        sb.append(this.bankId);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", englishName=");
        sb.append(this.englishName);
        sb.append(", cardNumberPattern=");
        sb.append(this.cardNumberPattern);
        sb.append(", logoResId=");
        sb.append(this.logoResId);
        sb.append(")");
        return sb.toString();
    }
}
