/*
 * Describes amount settings parsed from JSON by Gson: whether the amount is fixed and visible, a
 * preset amount, currency, minimum and maximum, a description, a fixed price, a VAT percentage and
 * a list of restricted prices. Every field but preDefinedAmount is final, and only that one
 * changes after construction, through setPreDefinedAmount. Defaults flow from the no-arg
 * constructor through the mask constructor into the checking constructor, which rejects null for
 * the currency, the description and the list. equals, hashCode and toString all cover the ten
 * fields in declaration order.
 */
package app.payment.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AmountSubModel {
    @SerializedName("isFixedAmount")
    private final boolean fixedAmount;

    @SerializedName("isAmountVisible")
    private final boolean amountVisible;

    /**
     * The only mutable field, and it takes part in equals and hashCode, so changing it while the
     * object is a key in a hash-based collection makes that entry unreachable by lookup.
     */
    @SerializedName("preDefinedAmount")
    private long preDefinedAmount;

    @SerializedName("currency")
    private final String currency;

    @SerializedName("minAcceptableAmount")
    private final long minAcceptableAmount;

    @SerializedName("maxAcceptableAmount")
    private final long maxAcceptableAmount;

    @SerializedName("amountDescription")
    private final String amountDescription;

    @SerializedName("fixedPrice")
    private final long fixedPrice;

    @SerializedName("vatPercent")
    private final float vatPercent;

    /**
     * Compared by list contents through List.equals, not by identity.
     */
    @SerializedName("restrictedPrices")
    private final List<String> restrictedPrices;

    public AmountSubModel() {
        // Mask 1023 has all ten low bits set, so every argument takes its default: false, zero, an
        // empty string, an empty list, and 2 for maxAcceptableAmount.
        this(false, false, 0L, null, 0L, 0L, null, 0L, 0.0f, null, 1023, null);
    }

    public AmountSubModel(boolean fixedAmount, boolean amountVisible, long preDefinedAmount, String currency, long minAcceptableAmount, long maxAcceptableAmount, String amountDescription, long fixedPrice, float vatPercent, List<String> restrictedPrices) {
        // Only the three reference arguments are checked; the booleans, longs and float are stored
        // as given, with no range check between minimum and maximum.
        Intrinsics.checkNotNullParameter(currency, "currency");
        Intrinsics.checkNotNullParameter(amountDescription, "amountDescription");
        Intrinsics.checkNotNullParameter(restrictedPrices, "restrictedPrices");
        this.fixedAmount = fixedAmount;
        this.amountVisible = amountVisible;
        this.preDefinedAmount = preDefinedAmount;
        this.currency = currency;
        this.minAcceptableAmount = minAcceptableAmount;
        this.maxAcceptableAmount = maxAcceptableAmount;
        this.amountDescription = amountDescription;
        this.fixedPrice = fixedPrice;
        this.vatPercent = vatPercent;
        this.restrictedPrices = restrictedPrices;
    }

    // Arguments whose bit is set in mask are replaced by their default values.
    public AmountSubModel(boolean fixedAmount, boolean amountVisible, long preDefinedAmount, String currency, long minAcceptableAmount, long maxAcceptableAmount, String amountDescription, long fixedPrice, float vatPercent, List restrictedPrices, int mask, DefaultConstructorMarker marker) {
        // Bits follow parameter order, from 1 for fixedAmount up to 512 for restrictedPrices.
        // Unlike the other numbers, maxAcceptableAmount defaults to 2L, so a default instance has
        // a range of 0 to 2. The default list is Kotlin's read-only emptyList().
        this((mask & 1) != 0 ? false : fixedAmount, (mask & 2) == 0 ? amountVisible : false, (mask & 4) != 0 ? 0L : preDefinedAmount, (mask & 8) != 0 ? "" : currency, (mask & 16) != 0 ? 0L : minAcceptableAmount, (mask & 32) != 0 ? 2L : maxAcceptableAmount, (mask & 64) == 0 ? amountDescription : "", (mask & 128) == 0 ? fixedPrice : 0L, (mask & 256) != 0 ? 0.0f : vatPercent, (mask & 512) != 0 ? CollectionsKt.emptyList() : restrictedPrices);
    }

    public final String getAmountDescription() {
        return this.amountDescription;
    }

    public final String getCurrency() {
        return this.currency;
    }

    public final long getFixedPrice() {
        return this.fixedPrice;
    }

    public final long getMaxAcceptableAmount() {
        return this.maxAcceptableAmount;
    }

    public final long getMinAcceptableAmount() {
        return this.minAcceptableAmount;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AmountSubModel)) {
            return false;
        }
        AmountSubModel amountSubModel = (AmountSubModel)obj;
        // vatPercent goes through Float.compare, so NaN equals NaN while 0.0f and -0.0f differ,
        // which matches the floatToIntBits step in hashCode.
        return this.fixedAmount == amountSubModel.fixedAmount && this.amountVisible == amountSubModel.amountVisible && this.preDefinedAmount == amountSubModel.preDefinedAmount && Intrinsics.areEqual(this.currency, amountSubModel.currency) && this.minAcceptableAmount == amountSubModel.minAcceptableAmount && this.maxAcceptableAmount == amountSubModel.maxAcceptableAmount && Intrinsics.areEqual(this.amountDescription, amountSubModel.amountDescription) && this.fixedPrice == amountSubModel.fixedPrice && Float.compare(this.vatPercent, amountSubModel.vatPercent) == 0 && Intrinsics.areEqual(this.restrictedPrices, amountSubModel.restrictedPrices);
    }

    public final long getPreDefinedAmount() {
        return this.preDefinedAmount;
    }

    public final List<String> getRestrictedPrices() {
        return this.restrictedPrices;
    }

    public final float getVatPercent() {
        return this.vatPercent;
    }

    public int hashCode() {
        // Booleans add 1 or 0 and longs go through Long.hashCode. Each step multiplies by 31
        // before the next field is added. For example, fixedAmount true and amountVisible false
        // give (1*31 + 0)*31 before preDefinedAmount's hash is added.
        int fixedPart = (this.fixedAmount ? 1 : 0) * 0x1F;
        int visiblePart = ((fixedPart + (this.amountVisible ? 1 : 0)) * 0x1F + Long.hashCode(this.preDefinedAmount)) * 0x1F;
        String currency = this.currency;
        int rangePart = (((visiblePart + (currency != null ? currency.hashCode() : 0)) * 0x1F + Long.hashCode(this.minAcceptableAmount)) * 0x1F + Long.hashCode(this.maxAcceptableAmount)) * 0x1F;
        String amountDescription = this.amountDescription;
        // Float.floatToIntBits keeps the hash consistent with Float.compare in equals, so values
        // that equals treats as different, such as 0.0f and -0.0f, feed different bits in.
        int pricePart = (((rangePart + (amountDescription != null ? amountDescription.hashCode() : 0)) * 0x1F + Long.hashCode(this.fixedPrice)) * 0x1F + Float.floatToIntBits(this.vatPercent)) * 0x1F;
        List<String> restrictedPrices = this.restrictedPrices;
        return pricePart + (restrictedPrices != null ? restrictedPrices.hashCode() : 0);
    }

    public final boolean getAmountVisible() {
        return this.amountVisible;
    }

    public final boolean getFixedAmount() {
        return this.fixedAmount;
    }

    /**
     * Stores any long, with no check against minAcceptableAmount or maxAcceptableAmount.
     */
    public final void setPreDefinedAmount(long preDefinedAmount) {
        this.preDefinedAmount = preDefinedAmount;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("AmountSubModel(isFixedAmount=");
        sb.append(this.fixedAmount);
        sb.append(", isAmountVisible=");
        sb.append(this.amountVisible);
        sb.append(", preDefinedAmount=");
        sb.append(this.preDefinedAmount);
        sb.append(", currency=");
        sb.append(this.currency);
        sb.append(", minAcceptableAmount=");
        sb.append(this.minAcceptableAmount);
        sb.append(", maxAcceptableAmount=");
        sb.append(this.maxAcceptableAmount);
        sb.append(", amountDescription=");
        sb.append(this.amountDescription);
        sb.append(", fixedPrice=");
        sb.append(this.fixedPrice);
        sb.append(", vatPercent=");
        sb.append(this.vatPercent);
        sb.append(", restrictedPrices=");
        sb.append(this.restrictedPrices);
        sb.append(")");
        return sb.toString();
    }
}
