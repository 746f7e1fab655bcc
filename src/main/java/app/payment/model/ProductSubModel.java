/*
 * Groups several small value types under one class. The outer type describes a product page read
 * from JSON: a title, a description, an icon, a visibility flag and an optional ProductDetail.
 * ProductDetail holds a title, left and right texts and a list of ProductDetailGranule rows, each
 * a key, value, currency and currency flag. PayModel holds four strings that default to empty, and
 * two dialog models each pair a payload with a listener from the wallet package. Each type
 * implements equals, hashCode and toString over all of its fields.
 */
package app.payment.model;

import wallet.ConfirmListener;
import wallet.PaymentListener;
import wallet.WalletConfirmModel;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ProductSubModel {
    @SerializedName("productTitle")
    private final String productTitle;
    @SerializedName("productDesc")
    private final String productDesc;
    @SerializedName("pageIcon")
    private final String pageIcon;
    @SerializedName("productDetail")
    private final ProductDetail productDetail;
    /**
     * Primitive, so a value missing from the JSON leaves it false rather than null.
     */
    @SerializedName("isDetailVisible")
    private final boolean isDetailVisible;

    /**
     * Mask 31 sets all five low bits, so every argument falls back: three empty strings, false,
     * and a null productDetail.
     */
    public ProductSubModel() {
        this(null, null, null, false, null, 31, null);
    }

    public ProductSubModel(String productTitle, String productDesc, String pageIcon, boolean isDetailVisible, ProductDetail productDetail) {
        // The three strings must be non-null; productDetail is the only argument that may be null.
        Intrinsics.checkNotNullParameter(productTitle, "productTitle");
        Intrinsics.checkNotNullParameter(productDesc, "productDesc");
        Intrinsics.checkNotNullParameter(pageIcon, "pageIcon");
        this.productTitle = productTitle;
        this.productDesc = productDesc;
        this.pageIcon = pageIcon;
        this.isDetailVisible = isDetailVisible;
        this.productDetail = productDetail;
    }

    // Bits of mask select which arguments fall back to their defaults.
    public ProductSubModel(String productTitle, String productDesc, String pageIcon, boolean isDetailVisible, ProductDetail productDetail, int mask, DefaultConstructorMarker marker) {
        // Each bit replaces one argument, in parameter order. Example: mask 5 (bits 1 and 4)
        // replaces productTitle and pageIcon with "" and keeps the given productDesc, flag and
        // detail.
        this((mask & 1) != 0 ? "" : productTitle, (mask & 2) != 0 ? "" : productDesc, (mask & 4) != 0 ? "" : pageIcon, (mask & 8) != 0 ? false : isDetailVisible, (mask & 16) != 0 ? null : productDetail);
    }

    public final String getPageIcon() {
        return this.pageIcon;
    }

    public final String getProductDesc() {
        return this.productDesc;
    }

    public final ProductDetail getProductDetail() {
        return this.productDetail;
    }

    public final String getProductTitle() {
        return this.productTitle;
    }

    public final boolean isDetailVisible() {
        return this.isDetailVisible;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProductSubModel)) {
            return false;
        }
        ProductSubModel productSubModel = (ProductSubModel) obj;
        // The primitive flag is compared with == between the string checks and the nested detail,
        // which falls back to ProductDetail.equals.
        return Intrinsics.areEqual(this.productTitle, productSubModel.productTitle) && Intrinsics.areEqual(this.productDesc, productSubModel.productDesc) && Intrinsics.areEqual(this.pageIcon, productSubModel.pageIcon) && this.isDetailVisible == productSubModel.isDetailVisible && Intrinsics.areEqual(this.productDetail, productSubModel.productDetail);
    }

    public int hashCode() {
        int hashCode = (this.productTitle == null ? 0 : this.productTitle.hashCode()) * 31;
        hashCode = (hashCode + (this.productDesc == null ? 0 : this.productDesc.hashCode())) * 31;
        hashCode = (hashCode + (this.pageIcon == null ? 0 : this.pageIcon.hashCode())) * 31;
        // The flag contributes 1 or 0 and is still multiplied by 31, because productDetail is
        // added after it.
        hashCode = (hashCode + (this.isDetailVisible ? 1 : 0)) * 31;
        return hashCode + (this.productDetail == null ? 0 : this.productDetail.hashCode());
    }

    public String toString() {
        return "ProductSubModel(productTitle=" + this.productTitle + ", productDesc=" + this.productDesc + ", pageIcon=" + this.pageIcon + ", isDetailVisible=" + this.isDetailVisible + ", productDetail=" + this.productDetail + ')';
    }

    /**
     * A titled detail section with left and right texts and its rows. All four constructor
     * arguments must be non-null, including the list, which may still be empty.
     */
    public static final class ProductDetail {
        @SerializedName("details")
        private final List<ProductDetailGranule> details;
        @SerializedName("leftText")
        private final String leftText;
        @SerializedName("rightText")
        private final String rightText;
        @SerializedName("title")
        private final String title;

        public ProductDetail(String title, String rightText, String leftText, List<ProductDetailGranule> details) {
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(rightText, "rightText");
            Intrinsics.checkNotNullParameter(leftText, "leftText");
            Intrinsics.checkNotNullParameter(details, "details");
            this.title = title;
            this.rightText = rightText;
            this.leftText = leftText;
            this.details = details;
        }

        public final List<ProductDetailGranule> getDetails() {
            return this.details;
        }

        public final String getLeftText() {
            return this.leftText;
        }

        public final String getRightText() {
            return this.rightText;
        }

        public final String getTitle() {
            return this.title;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ProductDetail)) {
                return false;
            }
            ProductDetail productDetail = (ProductDetail) obj;
            // Row lists are compared through the list's own equals, so the same rows in a
            // different order make two details unequal.
            return Intrinsics.areEqual(this.title, productDetail.title) && Intrinsics.areEqual(this.rightText, productDetail.rightText) && Intrinsics.areEqual(this.leftText, productDetail.leftText) && Intrinsics.areEqual(this.details, productDetail.details);
        }

        public int hashCode() {
            int hashCode = (this.title == null ? 0 : this.title.hashCode()) * 31;
            hashCode = (hashCode + (this.rightText == null ? 0 : this.rightText.hashCode())) * 31;
            hashCode = (hashCode + (this.leftText == null ? 0 : this.leftText.hashCode())) * 31;
            // Example: title, rightText and leftText all "" hash to 0 at each step, and an empty
            // details list hashes to 1, so the result is 0 + 1 = 1.
            return hashCode + (this.details == null ? 0 : this.details.hashCode());
        }

        public String toString() {
            return "ProductDetail(title=" + this.title + ", rightText=" + this.rightText + ", leftText=" + this.leftText + ", details=" + this.details + ')';
        }
    }

    /**
     * One row of a product detail: a key, a value, a currency string and a flag for whether the
     * currency is visible. The three strings are required non-null.
     */
    public static final class ProductDetailGranule {
        @SerializedName("currency")
        private final String currency;
        @SerializedName("isCurrencyVisible")
        private final boolean isCurrencyVisible;
        @SerializedName("key")
        private final String key;
        @SerializedName("value")
        private final String value;

        public ProductDetailGranule(String key, String value, String currency, boolean isCurrencyVisible) {
            Intrinsics.checkNotNullParameter(key, "key");
            Intrinsics.checkNotNullParameter(value, "value");
            Intrinsics.checkNotNullParameter(currency, "currency");
            this.key = key;
            this.value = value;
            this.currency = currency;
            this.isCurrencyVisible = isCurrencyVisible;
        }

        public final String getCurrency() {
            return this.currency;
        }

        public final String getKey() {
            return this.key;
        }

        public final String getValue() {
            return this.value;
        }

        public final boolean isCurrencyVisible() {
            return this.isCurrencyVisible;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ProductDetailGranule)) {
                return false;
            }
            ProductDetailGranule productDetailGranule = (ProductDetailGranule) obj;
            return Intrinsics.areEqual(this.key, productDetailGranule.key) && Intrinsics.areEqual(this.value, productDetailGranule.value) && Intrinsics.areEqual(this.currency, productDetailGranule.currency) && this.isCurrencyVisible == productDetailGranule.isCurrencyVisible;
        }

        public int hashCode() {
            int hashCode = (this.key == null ? 0 : this.key.hashCode()) * 31;
            hashCode = (hashCode + (this.value == null ? 0 : this.value.hashCode())) * 31;
            hashCode = (hashCode + (this.currency == null ? 0 : this.currency.hashCode())) * 31;
            // The flag is added last without multiplying, so two rows that differ only in
            // isCurrencyVisible have hashes exactly 1 apart.
            return hashCode + (this.isCurrencyVisible ? 1 : 0);
        }

        public String toString() {
            return "ProductDetailGranule(key=" + this.key + ", value=" + this.value + ", currency=" + this.currency + ", isCurrencyVisible=" + this.isCurrencyVisible + ')';
        }
    }

    /**
     * Four strings, each required non-null by the main constructor; the no-argument constructor
     * passes mask 15, so all four start as "".
     */
    public static final class PayModel {
        private String amount;
        private String pan;
        private String phoneNumber;
        private String pin;

        public PayModel() {
            this((String) null, (String) null, (String) null, (String) null, 15, (DefaultConstructorMarker) null);
        }

        public PayModel(String pan, String amount, String phoneNumber, String pin) {
            Intrinsics.checkNotNullParameter(pan, "pan");
            Intrinsics.checkNotNullParameter(amount, "amount");
            Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
            Intrinsics.checkNotNullParameter(pin, "pin");
            this.pan = pan;
            this.amount = amount;
            this.phoneNumber = phoneNumber;
            this.pin = pin;
        }

        // Bits of mask select which arguments fall back to their defaults.
        public PayModel(String pan, String amount, String phoneNumber, String pin, int mask, DefaultConstructorMarker marker) {
            // Each of the four low bits swaps one argument for "": bit 1 for pan, bit 2 for
            // amount, bit 4 for phoneNumber and bit 8 for pin. Mask 15 therefore empties all of
            // them.
            this((mask & 1) != 0 ? "" : pan, (mask & 2) != 0 ? "" : amount, (mask & 4) != 0 ? "" : phoneNumber, (mask & 8) != 0 ? "" : pin);
        }

        public final String getAmount() {
            return this.amount;
        }

        public final String getPan() {
            return this.pan;
        }

        public final String getPhoneNumber() {
            return this.phoneNumber;
        }

        public final String getPin() {
            return this.pin;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof PayModel)) {
                return false;
            }
            PayModel payModel = (PayModel) obj;
            // All four strings must match, compared by content.
            return Intrinsics.areEqual(this.pan, payModel.pan) && Intrinsics.areEqual(this.amount, payModel.amount) && Intrinsics.areEqual(this.phoneNumber, payModel.phoneNumber) && Intrinsics.areEqual(this.pin, payModel.pin);
        }

        public int hashCode() {
            int hashCode = (this.pan == null ? 0 : this.pan.hashCode()) * 31;
            hashCode = (hashCode + (this.amount == null ? 0 : this.amount.hashCode())) * 31;
            hashCode = (hashCode + (this.phoneNumber == null ? 0 : this.phoneNumber.hashCode())) * 31;
            return hashCode + (this.pin == null ? 0 : this.pin.hashCode());
        }

        public String toString() {
            // Lists all four fields verbatim, so whatever is stored in pan and pin appears in the
            // returned string.
            return "PayModel(pan=" + this.pan + ", amount=" + this.amount + ", phoneNumber=" + this.phoneNumber + ", pin=" + this.pin + ')';
        }
    }

    /**
     * Pairs a WalletConfirmModel with the ConfirmListener that goes with it; both are required
     * non-null at construction.
     */
    public static final class WalletConfirmDialogModel {
        private final ConfirmListener listener;
        private final WalletConfirmModel walletConfirmModel;

        public WalletConfirmDialogModel(WalletConfirmModel walletConfirmModel, ConfirmListener listener) {
            Intrinsics.checkNotNullParameter(walletConfirmModel, "walletConfirmModel");
            Intrinsics.checkNotNullParameter(listener, "listener");
            this.walletConfirmModel = walletConfirmModel;
            this.listener = listener;
        }

        public final ConfirmListener getListener() {
            return this.listener;
        }

        public final WalletConfirmModel getWalletConfirmModel() {
            return this.walletConfirmModel;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof WalletConfirmDialogModel)) {
                return false;
            }
            WalletConfirmDialogModel walletConfirmDialogModel = (WalletConfirmDialogModel) obj;
            // Equality also requires equal listeners, as judged by the listener type's own equals,
            // not only equal confirm models.
            return Intrinsics.areEqual(this.walletConfirmModel, walletConfirmDialogModel.walletConfirmModel) && Intrinsics.areEqual(this.listener, walletConfirmDialogModel.listener);
        }

        public int hashCode() {
            int hashCode = (this.walletConfirmModel == null ? 0 : this.walletConfirmModel.hashCode()) * 31;
            return hashCode + (this.listener == null ? 0 : this.listener.hashCode());
        }

        public String toString() {
            return "WalletConfirmDialogModel(walletConfirmModel=" + this.walletConfirmModel + ", listener=" + this.listener + ')';
        }
    }

    /**
     * Pairs a message string with a PaymentListener; both must be non-null when constructed.
     */
    public static final class TransportDialogModel {
        private final PaymentListener listener;
        private final String message;

        public TransportDialogModel(String message, PaymentListener listener) {
            Intrinsics.checkNotNullParameter(message, "message");
            Intrinsics.checkNotNullParameter(listener, "listener");
            this.message = message;
            this.listener = listener;
        }

        public final PaymentListener getListener() {
            return this.listener;
        }

        public final String getMessage() {
            return this.message;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof TransportDialogModel)) {
                return false;
            }
            TransportDialogModel transportDialogModel = (TransportDialogModel) obj;
            return Intrinsics.areEqual(this.message, transportDialogModel.message) && Intrinsics.areEqual(this.listener, transportDialogModel.listener);
        }

        public int hashCode() {
            int hashCode = (this.message == null ? 0 : this.message.hashCode()) * 31;
            // Hashing mirrors equals by combining the message hash and the listener hash, so equal
            // models produce equal hashes.
            return hashCode + (this.listener == null ? 0 : this.listener.hashCode());
        }

        public String toString() {
            return "TransportDialogModel(message=" + this.message + ", listener=" + this.listener + ')';
        }
    }
}
