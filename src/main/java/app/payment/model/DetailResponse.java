/*
 * Holds three numeric ids, five sub-model objects and a repeatPurchaseId, with each JSON key
 * mapped through SerializedName. Only catId and repeatPurchaseId can change after construction,
 * through their setters; every other field is final. The no-argument constructor passes mask 511
 * to the defaulting constructor, so a bare instance gets zero ids and a freshly built default for
 * each sub-model. Because that no-argument constructor exists, Gson can create instances through
 * it, and any field missing from the JSON keeps these defaults.
 */
package app.payment.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DetailResponse {
    @SerializedName("amountSubModel")
    private final AmountSubModel amountSubModel;
    @SerializedName("catId")
    private long catId;
    @SerializedName("nodeId")
    private final long nodeId;
    @SerializedName("paymentSubModel")
    private final PaymentSubModel paymentSubModel;
    @SerializedName("phoneNumberSubModel")
    private final PhoneNumberSubModel phoneNumberSubModel;
    @SerializedName("productId")
    private final long productId;
    @SerializedName("productSubModel")
    private final ProductSubModel productSubModel;
    @SerializedName("repeatPurchaseId")
    private long repeatPurchaseId;
    @SerializedName("titleSubModel")
    private final TitleSubModel titleSubModel;

    /**
     * The five sub-models must be non-null, or checkNotNullParameter throws; the long ids accept
     * any value, including 0.
     */
    public DetailResponse(long productId, long nodeId, long catId, PhoneNumberSubModel phoneNumberSubModel, AmountSubModel amountSubModel, TitleSubModel titleSubModel, ProductSubModel productSubModel, PaymentSubModel paymentSubModel, long repeatPurchaseId) {
        Intrinsics.checkNotNullParameter(phoneNumberSubModel, "phoneNumberSubModel");
        Intrinsics.checkNotNullParameter(amountSubModel, "amountSubModel");
        Intrinsics.checkNotNullParameter(titleSubModel, "titleSubModel");
        Intrinsics.checkNotNullParameter(productSubModel, "productSubModel");
        Intrinsics.checkNotNullParameter(paymentSubModel, "paymentSubModel");
        this.productId = productId;
        this.nodeId = nodeId;
        this.catId = catId;
        this.phoneNumberSubModel = phoneNumberSubModel;
        this.amountSubModel = amountSubModel;
        this.titleSubModel = titleSubModel;
        this.productSubModel = productSubModel;
        this.paymentSubModel = paymentSubModel;
        this.repeatPurchaseId = repeatPurchaseId;
    }

    public final AmountSubModel getAmountSubModel() {
        return this.amountSubModel;
    }

    public final long getCatId() {
        return this.catId;
    }

    public final long getNodeId() {
        return this.nodeId;
    }

    public final PaymentSubModel getPaymentSubModel() {
        return this.paymentSubModel;
    }

    public final PhoneNumberSubModel getPhoneNumberSubModel() {
        return this.phoneNumberSubModel;
    }

    public final long getProductId() {
        return this.productId;
    }

    public final ProductSubModel getProductSubModel() {
        return this.productSubModel;
    }

    public final long getRepeatPurchaseId() {
        return this.repeatPurchaseId;
    }

    public final TitleSubModel getTitleSubModel() {
        return this.titleSubModel;
    }

    /**
     * catId is part of equals and hashCode, so changing it changes the object's hash; an instance
     * held as a key in a hash-based collection must not be changed through this setter.
     */
    public final void setCatId(long catId) {
        this.catId = catId;
    }

    /**
     * repeatPurchaseId also feeds equals and hashCode, so the same rule as for catId applies to
     * instances stored in hash-based collections.
     */
    public final void setRepeatPurchaseId(long repeatPurchaseId) {
        this.repeatPurchaseId = repeatPurchaseId;
    }

    @Override
    public String toString() {
        return "DetailResponse(productId=" + this.productId + ", nodeId=" + this.nodeId + ", catId=" + this.catId + ", phoneNumberSubModel=" + this.phoneNumberSubModel + ", amountSubModel=" + this.amountSubModel + ", titleSubModel=" + this.titleSubModel + ", productSubModel=" + this.productSubModel + ", paymentSubModel=" + this.paymentSubModel + ", repeatPurchaseId=" + this.repeatPurchaseId + ")";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DetailResponse)) {
            return false;
        }
        DetailResponse detailResponse = (DetailResponse) o;
        // The primitive ids are compared with == and the sub-models through their own equals, and
        // the chain stops at the first field that differs.
        return this.productId == detailResponse.productId && this.nodeId == detailResponse.nodeId && this.catId == detailResponse.catId && Intrinsics.areEqual(this.phoneNumberSubModel, detailResponse.phoneNumberSubModel) && Intrinsics.areEqual(this.amountSubModel, detailResponse.amountSubModel) && Intrinsics.areEqual(this.titleSubModel, detailResponse.titleSubModel) && Intrinsics.areEqual(this.productSubModel, detailResponse.productSubModel) && Intrinsics.areEqual(this.paymentSubModel, detailResponse.paymentSubModel) && this.repeatPurchaseId == detailResponse.repeatPurchaseId;
    }

    @Override
    public int hashCode() {
        // Long.hashCode folds the high and low 32 bits of each id together. For productId 1,
        // nodeId 2 and catId 3 this gives ((1*31+2)*31+3)*31 = 31806 before the sub-model terms
        // are added.
        int idsHash = ((Long.hashCode(this.productId) * 31 + Long.hashCode(this.nodeId)) * 31 + Long.hashCode(this.catId)) * 31;
        PhoneNumberSubModel phoneNumberSubModel = this.phoneNumberSubModel;
        int hashCode = (idsHash + (phoneNumberSubModel != null ? phoneNumberSubModel.hashCode() : 0)) * 31;
        AmountSubModel amountSubModel = this.amountSubModel;
        int hashCode2 = (hashCode + (amountSubModel != null ? amountSubModel.hashCode() : 0)) * 31;
        TitleSubModel titleSubModel = this.titleSubModel;
        int hashCode3 = (hashCode2 + (titleSubModel != null ? titleSubModel.hashCode() : 0)) * 31;
        ProductSubModel productSubModel = this.productSubModel;
        int hashCode4 = (hashCode3 + (productSubModel != null ? productSubModel.hashCode() : 0)) * 31;
        PaymentSubModel paymentSubModel = this.paymentSubModel;
        // repeatPurchaseId is added last without a further multiply, so it is the lowest-weighted
        // term in the hash.
        return ((hashCode4 + (paymentSubModel != null ? paymentSubModel.hashCode() : 0)) * 31) + Long.hashCode(this.repeatPurchaseId);
    }

    public DetailResponse() {
        // 511 is binary 111111111: nine bits, one for each of the nine parameters, so every
        // argument is replaced by its default and the nulls passed here are never used.
        this(0L, 0L, 0L, null, null, null, null, null, 0L, 511, null);
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public DetailResponse(long productId, long nodeId, long catId, PhoneNumberSubModel phoneNumberSubModel, AmountSubModel amountSubModel, TitleSubModel titleSubModel, ProductSubModel productSubModel, PaymentSubModel paymentSubModel, long repeatPurchaseId, int mask, DefaultConstructorMarker marker) {
        // Bit values map to parameters in order: 1 productId, 2 nodeId, 4 catId, 8
        // phoneNumberSubModel, 16 amountSubModel, 32 titleSubModel, 64 productSubModel, 128
        // paymentSubModel, 256 repeatPurchaseId. Each default sub-model is a new instance built
        // with a mask that has a bit for every argument it is given (31 for five, 1023 for ten, 7
        // for three). For example, mask 24 (8+16) keeps the given ids but replaces the phone and
        // amount sub-models.
        this((mask & 1) != 0 ? 0L : productId, (mask & 2) != 0 ? 0L : nodeId, (mask & 4) != 0 ? 0L : catId, (mask & 8) != 0 ? new PhoneNumberSubModel(null, null, null, null, null, 31, null) : phoneNumberSubModel, (mask & 16) != 0 ? new AmountSubModel(false, false, 0L, null, 0L, 0L, null, 0L, 0.0F, null, 1023, null) : amountSubModel, (mask & 32) != 0 ? new TitleSubModel(null, null, null, 7, null) : titleSubModel, (mask & 64) != 0 ? new ProductSubModel(null, null, null, false, null, 31, null) : productSubModel, (mask & 128) != 0 ? new PaymentSubModel(null, 0, null, 0L, null, 31, null) : paymentSubModel, (mask & 256) != 0 ? 0L : repeatPurchaseId);
    }
}
