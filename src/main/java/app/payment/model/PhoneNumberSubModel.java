/*
 * Holds phone number settings parsed from JSON: a preset number, a description, and three prefix
 * lists called exclusive, forbidden and acceptable. The no-arg constructor goes through the mask
 * constructor with mask 31, which yields empty strings and empty lists. It then reaches the
 * checking constructor, which rejects null for all five. Only preDefinedNumber can change
 * afterwards, through its setter, and equals, hashCode and toString cover the five fields in
 * declaration order.
 */
package app.payment.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PhoneNumberSubModel {
    /**
     * The only mutable field, and it is part of equals and hashCode, so setting it changes the
     * object's hash.
     */
    @SerializedName("preDefinedNumber")
    private String preDefinedNumber;

    @SerializedName("phoneNumberDescription")
    private final String phoneNumberDescription;

    /**
     * The three prefix lists are only stored, compared and printed here; no prefix matching
     * happens in this class.
     */
    @SerializedName("exclusivePrefixes")
    private final List<String> exclusivePrefixes;

    @SerializedName("forbiddenPrefixes")
    private final List<String> forbiddenPrefixes;

    @SerializedName("acceptablePrefixes")
    private final List<String> acceptablePrefixes;

    public PhoneNumberSubModel() {
        this(null, null, null, null, null, 31, null);
    }

    public PhoneNumberSubModel(String preDefinedNumber, String phoneNumberDescription, List<String> exclusivePrefixes, List<String> forbiddenPrefixes, List<String> acceptablePrefixes) {
        Intrinsics.checkNotNullParameter(preDefinedNumber, "preDefinedNumber");
        Intrinsics.checkNotNullParameter(phoneNumberDescription, "phoneNumberDescription");
        Intrinsics.checkNotNullParameter(exclusivePrefixes, "exclusivePrefixes");
        Intrinsics.checkNotNullParameter(forbiddenPrefixes, "forbiddenPrefixes");
        Intrinsics.checkNotNullParameter(acceptablePrefixes, "acceptablePrefixes");
        this.preDefinedNumber = preDefinedNumber;
        this.phoneNumberDescription = phoneNumberDescription;
        this.exclusivePrefixes = exclusivePrefixes;
        this.forbiddenPrefixes = forbiddenPrefixes;
        this.acceptablePrefixes = acceptablePrefixes;
    }

    // Arguments whose bit is set in mask are replaced by their default values.
    public PhoneNumberSubModel(String preDefinedNumber, String phoneNumberDescription, List exclusivePrefixes, List forbiddenPrefixes, List acceptablePrefixes, int mask, DefaultConstructorMarker marker) {
        // List defaults come from Kotlin's emptyList(), which is read-only, so adding to a
        // defaulted list throws instead of changing it.
        this((mask & 1) != 0 ? "" : preDefinedNumber, (mask & 2) == 0 ? phoneNumberDescription : "", (mask & 4) != 0 ? CollectionsKt.emptyList() : exclusivePrefixes, (mask & 8) != 0 ? CollectionsKt.emptyList() : forbiddenPrefixes, (mask & 16) != 0 ? CollectionsKt.emptyList() : acceptablePrefixes);
    }

    public final List<String> getAcceptablePrefixes() {
        return this.acceptablePrefixes;
    }

    public final List<String> getExclusivePrefixes() {
        return this.exclusivePrefixes;
    }

    public final List<String> getForbiddenPrefixes() {
        return this.forbiddenPrefixes;
    }

    public final String getPhoneNumberDescription() {
        return this.phoneNumberDescription;
    }

    public final String getPreDefinedNumber() {
        return this.preDefinedNumber;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PhoneNumberSubModel)) {
            return false;
        }
        PhoneNumberSubModel phoneNumberSubModel = (PhoneNumberSubModel)obj;
        // Lists compare by contents, so a defaulted empty list equals any other empty List passed
        // to the checking constructor.
        return Intrinsics.areEqual(this.preDefinedNumber, phoneNumberSubModel.preDefinedNumber) && Intrinsics.areEqual(this.phoneNumberDescription, phoneNumberSubModel.phoneNumberDescription) && Intrinsics.areEqual(this.exclusivePrefixes, phoneNumberSubModel.exclusivePrefixes) && Intrinsics.areEqual(this.forbiddenPrefixes, phoneNumberSubModel.forbiddenPrefixes) && Intrinsics.areEqual(this.acceptablePrefixes, phoneNumberSubModel.acceptablePrefixes);
    }

    public final void setPreDefinedNumber(String preDefinedNumber) {
        // Rejects null, which keeps the non-null state the constructor checks for.
        Intrinsics.checkNotNullParameter(preDefinedNumber, "<set-?>");
        this.preDefinedNumber = preDefinedNumber;
    }

    public int hashCode() {
        String preDefinedNumber = this.preDefinedNumber;
        // Each step multiplies the running value by 31 and adds the next field's hash, with null
        // counting as 0, in the same order as equals; list hashes come from List.hashCode over
        // their elements.
        int numberPart = (preDefinedNumber != null ? preDefinedNumber.hashCode() : 0) * 0x1F;
        String phoneNumberDescription = this.phoneNumberDescription;
        int descriptionPart = (numberPart + (phoneNumberDescription != null ? phoneNumberDescription.hashCode() : 0)) * 0x1F;
        List<String> exclusivePrefixes = this.exclusivePrefixes;
        int exclusivePart = (descriptionPart + (exclusivePrefixes != null ? exclusivePrefixes.hashCode() : 0)) * 0x1F;
        List<String> forbiddenPrefixes = this.forbiddenPrefixes;
        int forbiddenPart = (exclusivePart + (forbiddenPrefixes != null ? forbiddenPrefixes.hashCode() : 0)) * 0x1F;
        List<String> acceptablePrefixes = this.acceptablePrefixes;
        return forbiddenPart + (acceptablePrefixes != null ? acceptablePrefixes.hashCode() : 0);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("PhoneNumberSubModel(preDefinedNumber=");
        sb.append(this.preDefinedNumber);
        sb.append(", phoneNumberDescription=");
        sb.append(this.phoneNumberDescription);
        sb.append(", exclusivePrefixes=");
        sb.append(this.exclusivePrefixes);
        sb.append(", forbiddenPrefixes=");
        sb.append(this.forbiddenPrefixes);
        sb.append(", acceptablePrefixes=");
        sb.append(this.acceptablePrefixes);
        sb.append(")");
        return sb.toString();
    }
}
