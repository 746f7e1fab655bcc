/*
 * Holds ten values: an optional retryPurchaseId, a set of display strings, and mobileNumber, price
 * and pan, which are the only fields that can change after construction. The constructor requires
 * eight of the strings to be non-null, while retryPurchaseId and mobileNumber may be null. setPan
 * and setPrice reject null; setMobileNumber accepts it. equals and hashCode cover all ten fields,
 * including the mutable ones.
 */
package app.payment.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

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
    /**
     * Boxed Long, so it may be null; it is compared through Intrinsics.areEqual, which uses
     * Long.equals, so two separate boxes with the same value count as equal.
     */
    @SerializedName("retryPurchaseId")
    private final Long retryPurchaseId;
    @SerializedName("title")
    private final String title;
    @SerializedName("tradeMark")
    private final String tradeMark;

    /**
     * The null checks cover every parameter except retryPurchaseId and mobileNumber, which are
     * stored as given, null included.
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
     * Unlike the other two setters, this one has no null check, in line with the constructor
     * letting mobileNumber be null.
     */
    public final void setMobileNumber(String str) {
        this.mobileNumber = str;
    }

    public final void setPan(String str) {
        // checkNotNullParameter throws on a null str, so pan stays non-null for an instance built
        // through the constructor.
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.pan = str;
    }

    public final void setPrice(String str) {
        // A null price throws here, keeping the same non-null rule the constructor applies to
        // price.
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.price = str;
    }

    @Override
    public String toString() {
        return "RepeatPurchaseDetail(retryPurchaseId=" + this.retryPurchaseId + ", color=" + this.color + ", title=" + this.title + ", tradeMark=" + this.tradeMark + ", description=" + this.description + ", mobileNumberTitle=" + this.mobileNumberTitle + ", mobileNumber=" + this.mobileNumber + ", priceTitle=" + this.priceTitle + ", price=" + this.price + ", pan=" + this.pan + ")";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RepeatPurchaseDetail)) {
            return false;
        }
        RepeatPurchaseDetail repeatPurchaseDetail = (RepeatPurchaseDetail) o;
        // Every field is compared with areEqual, which treats two nulls as equal, so two details
        // without a retryPurchaseId or mobileNumber can still match when the rest agrees.
        return Intrinsics.areEqual(this.retryPurchaseId, repeatPurchaseDetail.retryPurchaseId) && Intrinsics.areEqual(this.color, repeatPurchaseDetail.color) && Intrinsics.areEqual(this.title, repeatPurchaseDetail.title) && Intrinsics.areEqual(this.tradeMark, repeatPurchaseDetail.tradeMark) && Intrinsics.areEqual(this.description, repeatPurchaseDetail.description) && Intrinsics.areEqual(this.mobileNumberTitle, repeatPurchaseDetail.mobileNumberTitle) && Intrinsics.areEqual(this.mobileNumber, repeatPurchaseDetail.mobileNumber) && Intrinsics.areEqual(this.priceTitle, repeatPurchaseDetail.priceTitle) && Intrinsics.areEqual(this.price, repeatPurchaseDetail.price) && Intrinsics.areEqual(this.pan, repeatPurchaseDetail.pan);
    }

    @Override
    public int hashCode() {
        // The ten field hashes h0..h9 are combined as h0*31^9 + h1*31^8 + ... + h9, wrapping on
        // int overflow, with 0 for null. Calling setMobileNumber, setPrice or setPan changes the
        // result, so an instance must not be changed while it is a key in a hash-based collection.
        int result = (this.retryPurchaseId != null ? this.retryPurchaseId.hashCode() : 0) * 31;
        result = (result + (this.color != null ? this.color.hashCode() : 0)) * 31;
        result = (result + (this.title != null ? this.title.hashCode() : 0)) * 31;
        result = (result + (this.tradeMark != null ? this.tradeMark.hashCode() : 0)) * 31;
        result = (result + (this.description != null ? this.description.hashCode() : 0)) * 31;
        result = (result + (this.mobileNumberTitle != null ? this.mobileNumberTitle.hashCode() : 0)) * 31;
        result = (result + (this.mobileNumber != null ? this.mobileNumber.hashCode() : 0)) * 31;
        result = (result + (this.priceTitle != null ? this.priceTitle.hashCode() : 0)) * 31;
        result = (result + (this.price != null ? this.price.hashCode() : 0)) * 31;
        return result + (this.pan != null ? this.pan.hashCode() : 0);
    }
}
