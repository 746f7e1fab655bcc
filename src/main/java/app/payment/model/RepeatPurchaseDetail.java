package app.payment.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * Data for repeating a purchase. retryPurchaseId and mobileNumber may be null; the constructor
 * checks every other field for null.
 */
public final class RepeatPurchaseDetail {
    @SerializedName("color")
    private final String color;
    @SerializedName("description")
    private final String description;
    @SerializedName("mobileNumber")
    private String mobileNumber;
    @SerializedName("mobileNumberTitle")
    private final String mobileNumberTitle;
    @SerializedName("pan")
    private String pan;
    @SerializedName("price")
    private String price;
    @SerializedName("priceTitle")
    private final String priceTitle;
    @SerializedName("retryPurchaseId")
    private final Long retryPurchaseId;
    @SerializedName("title")
    private final String title;
    @SerializedName("tradeMark")
    private final String tradeMark;

    /**
     * The argument order differs from the field declaration order. equals, hashCode and toString
     * follow this argument order, so reorder them together.
     */
    public RepeatPurchaseDetail(Long retryPurchaseId, String color, String title, String tradeMark, String description, String mobileNumberTitle, String mobileNumber, String priceTitle, String price, String pan) {
        Intrinsics.checkNotNullParameter(color, "color");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(tradeMark, "tradeMark");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(mobileNumberTitle, "mobileNumberTitle");
        Intrinsics.checkNotNullParameter(priceTitle, "priceTitle");
        Intrinsics.checkNotNullParameter(price, "price");
        Intrinsics.checkNotNullParameter(pan, "pan");
        this.retryPurchaseId = retryPurchaseId;
        this.color = color;
        this.title = title;
        this.tradeMark = tradeMark;
        this.description = description;
        this.mobileNumberTitle = mobileNumberTitle;
        this.mobileNumber = mobileNumber;
        this.priceTitle = priceTitle;
        this.price = price;
        this.pan = pan;
    }

    public final String getColor() {
        return this.color;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getMobileNumber() {
        return this.mobileNumber;
    }

    public final String getMobileNumberTitle() {
        return this.mobileNumberTitle;
    }

    public final String getPan() {
        return this.pan;
    }

    public final String getPrice() {
        return this.price;
    }

    public final String getPriceTitle() {
        return this.priceTitle;
    }

    public final Long getRetryPurchaseId() {
        return this.retryPurchaseId;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getTradeMark() {
        return this.tradeMark;
    }

    /**
     * Accepts null, like the unchecked mobileNumber constructor argument.
     */
    public final void setMobileNumber(String str) {
        this.mobileNumber = str;
    }

    /**
     * Rejects null, as the constructor does. "<set-?>" is only the name reported in the exception;
     * setPrice follows the same rule.
     */
    public final void setPan(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.pan = str;
    }

    public final void setPrice(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.price = str;
    }

    /**
     * Prints every field in constructor order.
     */
    @Override
    public String toString() {
        Long l = this.retryPurchaseId;
        String str = this.color;
        String str2 = this.title;
        String str3 = this.tradeMark;
        String str4 = this.description;
        String str5 = this.mobileNumberTitle;
        String str6 = this.mobileNumber;
        String str7 = this.priceTitle;
        String str8 = this.price;
        String str9 = this.pan;
        return "RepeatPurchaseDetail(retryPurchaseId=" + l + ", color=" + str + ", title=" + str2 + ", tradeMark=" + str3 + ", description=" + str4 + ", mobileNumberTitle=" + str5 + ", mobileNumber=" + str6 + ", priceTitle=" + str7 + ", price=" + str8 + ", pan=" + str9 + ")";
    }

    /**
     * All ten fields take part, compared through Intrinsics.areEqual. A null retryPurchaseId or
     * mobileNumber equals only another null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RepeatPurchaseDetail)) {
            return false;
        }
        RepeatPurchaseDetail repeatPurchaseDetail = (RepeatPurchaseDetail) o;
        return Intrinsics.areEqual(this.retryPurchaseId, repeatPurchaseDetail.retryPurchaseId) && Intrinsics.areEqual(this.color, repeatPurchaseDetail.color) && Intrinsics.areEqual(this.title, repeatPurchaseDetail.title) && Intrinsics.areEqual(this.tradeMark, repeatPurchaseDetail.tradeMark) && Intrinsics.areEqual(this.description, repeatPurchaseDetail.description) && Intrinsics.areEqual(this.mobileNumberTitle, repeatPurchaseDetail.mobileNumberTitle) && Intrinsics.areEqual(this.mobileNumber, repeatPurchaseDetail.mobileNumber) && Intrinsics.areEqual(this.priceTitle, repeatPurchaseDetail.priceTitle) && Intrinsics.areEqual(this.price, repeatPurchaseDetail.price) && Intrinsics.areEqual(this.pan, repeatPurchaseDetail.pan);
    }

    /**
     * Folds the fields in constructor order as h = h * 31 + field, with null counting as 0.
     * mobileNumber, pan and price have setters. Changing one of them while the object is a key in
     * a hash-based collection leaves the object filed under its old hash.
     */
    @Override
    public int hashCode() {
        Long l = this.retryPurchaseId;
        int hashCode = (l != null ? l.hashCode() : 0) * 31;
        String str = this.color;
        int hashCode2 = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = this.title;
        int hashCode3 = (hashCode2 + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.tradeMark;
        int hashCode4 = (hashCode3 + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.description;
        int hashCode5 = (hashCode4 + (str4 != null ? str4.hashCode() : 0)) * 31;
        String str5 = this.mobileNumberTitle;
        int hashCode6 = (hashCode5 + (str5 != null ? str5.hashCode() : 0)) * 31;
        String str6 = this.mobileNumber;
        int hashCode7 = (hashCode6 + (str6 != null ? str6.hashCode() : 0)) * 31;
        String str7 = this.priceTitle;
        int hashCode8 = (hashCode7 + (str7 != null ? str7.hashCode() : 0)) * 31;
        String str8 = this.price;
        int hashCode9 = (hashCode8 + (str8 != null ? str8.hashCode() : 0)) * 31;
        String str9 = this.pan;
        return hashCode9 + (str9 != null ? str9.hashCode() : 0);
    }
}
