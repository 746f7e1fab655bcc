/*
 * Value holder for one node's purchase-page settings: identifiers, amount limits and defaults,
 * display strings, prefix and price lists, a vat rate, and three nested value types.
 * ProductDetailInfo carries a list of ProductDetailGranule rows and PaymentDetailInfo carries two
 * flags; the outer entity holds one of each, plus a RepeatPurchaseDetail from another package.
 * Every class here compares and hashes every field it declares, and equality recurses into nested
 * objects and lists, so two entities are equal only when their whole tree matches. Objects are
 * built in one constructor call and read through getters; nothing here validates or copies the
 * input.
 */
package ir.cyvaria.libcore.db.entity;

import java.util.List;

import app.payment.model.RepeatPurchaseDetail;

import kotlin.jvm.internal.Intrinsics;

public final class NodeDetailEntity {
    /**
     * The underscore-named id sits alongside productId, nodeId and catId; all four longs take part
     * in equals and hashCode, so entities that differ only in _id are not equal.
     */
    private final long _id;

    private final long productId;

    private final long nodeId;

    /**
     * The three boolean flags isFixedAmount, isAmountVisible and isDetailVisible are independent;
     * nothing here ties a fixed amount to fixedPrice or preDefinedAmount.
     */
    private final boolean isFixedAmount;

    private final boolean isAmountVisible;

    /**
     * preDefinedNumber and preDefinedAmount are the only non-final fields, yet no method in this
     * class reassigns them, so after construction they keep their constructor values.
     */
    private String preDefinedNumber;

    private long preDefinedAmount;

    private final String currency;

    /**
     * The bounds are stored exactly as given; the constructor does not check that min is at most
     * max or that preDefinedAmount lies between them.
     */
    private final long minAcceptableAmount;

    private final long maxAcceptableAmount;

    private final String phoneNumberDescription;

    private final String amountDescription;

    /**
     * Titles, descriptions, colours and the icon are kept as raw strings, with no format or null
     * check on any of them.
     */
    private final String pageTitle;

    private final String titleColor;

    private final String productTitle;

    private final String productDesc;

    private final String pageIcon;

    private final boolean isDetailVisible;

    /**
     * Either nested object may be null; equals treats two nulls as equal and hashCode counts a
     * null as 0.
     */
    private final ProductDetailInfo productDetail;

    private final PaymentDetailInfo paymentDetail;

    /**
     * Stored as a raw int code with no range check; equals compares it with == and hashCode adds
     * it unchanged.
     */
    private final int paymentMethod;

    private final String ussdString;

    private final long walletBalance;

    /**
     * walletBalance, fixedPrice and the amount fields are plain longs with no unit attached here;
     * currency is a separate string.
     */
    private final long fixedPrice;

    /**
     * Compared with Float.compare rather than ==, so NaN equals NaN while 0.0f and -0.0f count as
     * different.
     */
    private final float vatPercent;

    private final String pageTitleTextColor;

    /**
     * The four lists are stored by reference as passed in, and equality is List.equals, so order
     * matters: ["a","b"] differs from ["b","a"]. If a caller later changes a list it passed in,
     * this entity's equals and hashCode change with it.
     */
    private final List<String> exclusivePrefixes;

    private final List<String> forbiddenPrefixes;

    private final List<String> acceptablePrefixes;

    private final List<String> restrictedPrices;

    private final long catId;

    /**
     * A type from another package; its own equals and hashCode decide how this field affects the
     * entity's comparison and hash.
     */
    private final RepeatPurchaseDetail repeatPurchaseDetail;

    public final float getVatPercent() {
        return vatPercent;
    }

    public final long getWalletBalance() {
        return walletBalance;
    }

    public final long get_id() {
        return _id;
    }

    public final boolean isAmountVisible() {
        return isAmountVisible;
    }

    public final boolean isDetailVisible() {
        return isDetailVisible;
    }

    public final boolean isFixedAmount() {
        return isFixedAmount;
    }

    /**
     * Returns the stored list itself, not a copy, so any change made through the returned list
     * reaches this entity.
     */
    public final List<String> getAcceptablePrefixes() {
        return acceptablePrefixes;
    }

    public final String getAmountDescription() {
        return amountDescription;
    }

    public final long getCatId() {
        return catId;
    }

    public final String getCurrency() {
        return currency;
    }

    public final List<String> getExclusivePrefixes() {
        return exclusivePrefixes;
    }

    public final long getFixedPrice() {
        return fixedPrice;
    }

    public final List<String> getForbiddenPrefixes() {
        return forbiddenPrefixes;
    }

    public final long getMaxAcceptableAmount() {
        return maxAcceptableAmount;
    }

    public final long getMinAcceptableAmount() {
        return minAcceptableAmount;
    }

    public final long getNodeId() {
        return nodeId;
    }


    public final String getPageIcon() {
        return pageIcon;
    }

    public final String getPageTitle() {
        return pageTitle;
    }

    public final String getPageTitleTextColor() {
        return pageTitleTextColor;
    }


    public final PaymentDetailInfo getPaymentDetail() {
        return paymentDetail;
    }

    public final int getPaymentMethod() {
        return paymentMethod;
    }

    public final RepeatPurchaseDetail getRepeatPurchaseDetail() {
        return repeatPurchaseDetail;
    }

    public final String getPhoneNumberDescription() {
        return phoneNumberDescription;
    }

    public final long getPreDefinedAmount() {
        return preDefinedAmount;
    }

    public final String getPreDefinedNumber() {
        return preDefinedNumber;
    }

    public final String getProductDesc() {
        return productDesc;
    }

    public final ProductDetailInfo getProductDetail() {
        return productDetail;
    }

    public final long getProductId() {
        return productId;
    }

    public final String getProductTitle() {
        return productTitle;
    }

    public final List<String> getRestrictedPrices() {
        return restrictedPrices;
    }

    public final String getTitleColor() {
        return titleColor;
    }

    public final String getUssdString() {
        return ussdString;
    }

    /**
     * Assigns all 32 arguments to the same-named fields in order, with no checks, defaults or
     * copies. Arguments are positional and many neighbours share a type (long, String,
     * List<String>), so swapping two of them still compiles.
     */
    public NodeDetailEntity(long _id, long productId, long nodeId, boolean isFixedAmount,
                            boolean isAmountVisible, String preDefinedNumber,
                            long preDefinedAmount, String currency, long
                                    minAcceptableAmount, long maxAcceptableAmount,
                            String phoneNumberDescription,
                            String amountDescription, String pageTitle,
                            String titleColor, String productTitle,
                            String productDesc,
                            String pageIcon,
                            boolean isDetailVisible, ProductDetailInfo productDetail,
                            PaymentDetailInfo paymentDetail, int paymentMethod,
                            String ussdString,
                            long walletBalance,
                            long fixedPrice, float vatPercent,
                            String pageTitleTextColor,
                            List<String> exclusivePrefixes,
                            List<String> forbiddenPrefixes,
                            List<String> acceptablePrefixes,
                            List<String> restrictedPrices, long catId,
                            RepeatPurchaseDetail repeatPurchaseDetail) {
        // An explicit super() calls Object's constructor, the same as leaving it out.
        super();
        this._id = _id;
        this.productId = productId;
        this.nodeId = nodeId;
        this.isFixedAmount = isFixedAmount;
        this.isAmountVisible = isAmountVisible;
        this.preDefinedNumber = preDefinedNumber;
        this.preDefinedAmount = preDefinedAmount;
        this.currency = currency;
        this.minAcceptableAmount = minAcceptableAmount;
        this.maxAcceptableAmount = maxAcceptableAmount;
        this.phoneNumberDescription = phoneNumberDescription;
        this.amountDescription = amountDescription;
        this.pageTitle = pageTitle;
        this.titleColor = titleColor;
        this.productTitle = productTitle;
        this.productDesc = productDesc;
        this.pageIcon = pageIcon;
        this.isDetailVisible = isDetailVisible;
        this.productDetail = productDetail;
        this.paymentDetail = paymentDetail;
        this.paymentMethod = paymentMethod;
        this.ussdString = ussdString;
        this.walletBalance = walletBalance;
        this.fixedPrice = fixedPrice;
        this.vatPercent = vatPercent;
        this.pageTitleTextColor = pageTitleTextColor;
        this.exclusivePrefixes = exclusivePrefixes;
        this.forbiddenPrefixes = forbiddenPrefixes;
        this.acceptablePrefixes = acceptablePrefixes;
        this.restrictedPrices = restrictedPrices;
        this.catId = catId;
        this.repeatPurchaseDetail = repeatPurchaseDetail;
    }

    /**
     * Returns true at once for the same reference and false for anything that is not a
     * NodeDetailEntity. Otherwise all 32 fields must match: primitives with ==, vatPercent with
     * Float.compare, and references through Intrinsics.areEqual, which is null-safe and calls each
     * object's equals, so nested details and lists are compared deeply.
     */
    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof NodeDetailEntity) {
                NodeDetailEntity otherEntity = (NodeDetailEntity) other;
                // The && chain stops at the first mismatch, so the leading long id comparisons
                // settle most unequal pairs before any string or list is compared.
                if (this._id == otherEntity._id && this.productId == otherEntity.productId
                        && this.nodeId == otherEntity.nodeId && this.isFixedAmount
                        == otherEntity.isFixedAmount && this.isAmountVisible == otherEntity.isAmountVisible
                        && Intrinsics.areEqual(this.preDefinedNumber, otherEntity.preDefinedNumber)
                        && this.preDefinedAmount == otherEntity.preDefinedAmount
                        && Intrinsics.areEqual(this.currency, otherEntity.currency)
                        && this.minAcceptableAmount == otherEntity.minAcceptableAmount
                        && this.maxAcceptableAmount == otherEntity.maxAcceptableAmount
                        && Intrinsics.areEqual(this.phoneNumberDescription, otherEntity.phoneNumberDescription)
                        && Intrinsics.areEqual(this.amountDescription, otherEntity.amountDescription)
                        && Intrinsics.areEqual(this.pageTitle, otherEntity.pageTitle)
                        && Intrinsics.areEqual(this.titleColor, otherEntity.titleColor)
                        && Intrinsics.areEqual(this.productTitle, otherEntity.productTitle)
                        && Intrinsics.areEqual(this.productDesc, otherEntity.productDesc)
                        && Intrinsics.areEqual(this.pageIcon, otherEntity.pageIcon)
                        && this.isDetailVisible == otherEntity.isDetailVisible
                        && Intrinsics.areEqual(this.productDetail, otherEntity.productDetail)
                        && Intrinsics.areEqual(this.paymentDetail, otherEntity.paymentDetail)
                        && this.paymentMethod == otherEntity.paymentMethod
                        && Intrinsics.areEqual(this.ussdString, otherEntity.ussdString)
                        && this.walletBalance == otherEntity.walletBalance
                        && this.fixedPrice == otherEntity.fixedPrice
                        && Float.compare(this.vatPercent, otherEntity.vatPercent) == 0
                        && Intrinsics.areEqual(this.pageTitleTextColor, otherEntity.pageTitleTextColor)
                        && Intrinsics.areEqual(this.exclusivePrefixes, otherEntity.exclusivePrefixes)
                        && Intrinsics.areEqual(this.forbiddenPrefixes, otherEntity.forbiddenPrefixes)
                        && Intrinsics.areEqual(this.acceptablePrefixes, otherEntity.acceptablePrefixes)
                        && Intrinsics.areEqual(this.restrictedPrices, otherEntity.restrictedPrices)
                        && this.catId == otherEntity.catId
                        && Intrinsics.areEqual(this.repeatPurchaseDetail, otherEntity.repeatPurchaseDetail)) {
                    return true;
                }
            }
            // Reached when other is null, of another class, or differs in any field; instanceof is
            // false for null, so no separate null check is needed.
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Folds the 32 fields in the same order as equals, multiplying by 31 at each step, and int
        // overflow wraps silently. Longs go through Long.hashCode, which xors the high and low
        // halves; booleans add 1 or 0; nulls add 0. Example: with _id 1 and productId 2, the first
        // two steps give 1*31 + 2 = 33. A field added to equals must also be added here, or equal
        // objects could hash apart.
        int result = Long.hashCode(this._id);
        result = result * 31 + Long.hashCode(this.productId);
        result = result * 31 + Long.hashCode(this.nodeId);
        result = result * 31 + (this.isFixedAmount ? 1 : 0);
        result = result * 31 + (this.isAmountVisible ? 1 : 0);
        result = result * 31 + (this.preDefinedNumber != null ? this.preDefinedNumber.hashCode() : 0);
        result = result * 31 + Long.hashCode(this.preDefinedAmount);
        result = result * 31 + (this.currency != null ? this.currency.hashCode() : 0);
        result = result * 31 + Long.hashCode(this.minAcceptableAmount);
        result = result * 31 + Long.hashCode(this.maxAcceptableAmount);
        result = result * 31 + (this.phoneNumberDescription != null ? this.phoneNumberDescription.hashCode()
                : 0);
        result = result * 31 + (this.amountDescription != null ? this.amountDescription.hashCode()
                : 0);
        result = result * 31 + (this.pageTitle != null ? this.pageTitle.hashCode() : 0);
        result = result * 31 + (this.titleColor != null ? this.titleColor.hashCode() : 0);
        result = result * 31 + (this.productTitle != null ? this.productTitle.hashCode() : 0);
        result = result * 31 + (this.productDesc != null ? this.productDesc.hashCode() : 0);
        result = result * 31 + (this.pageIcon != null ? this.pageIcon.hashCode() : 0);
        result = result * 31 + (this.isDetailVisible ? 1 : 0);
        result = result * 31 + (this.productDetail != null ? this.productDetail.hashCode() : 0);
        result = result * 31 + (this.paymentDetail != null ? this.paymentDetail.hashCode() : 0);
        result = result * 31 + this.paymentMethod;
        result = result * 31 + (this.ussdString != null ? this.ussdString.hashCode() : 0);
        result = result * 31 + Long.hashCode(this.walletBalance);
        result = result * 31 + Long.hashCode(this.fixedPrice);
        // floatToIntBits maps every NaN to one bit pattern and keeps 0.0f and -0.0f distinct,
        // matching the Float.compare test in equals.
        result = result * 31 + Float.floatToIntBits(this.vatPercent);
        result = result * 31 + (this.pageTitleTextColor != null ? this.pageTitleTextColor.hashCode()
                : 0);
        result = result * 31 + (this.exclusivePrefixes != null ? this.exclusivePrefixes.hashCode()
                : 0);
        result = result * 31 + (this.forbiddenPrefixes != null ? this.forbiddenPrefixes.hashCode()
                : 0);
        result = result * 31 + (this.acceptablePrefixes != null ? this.acceptablePrefixes.hashCode()
                : 0);
        result = result * 31 + (this.restrictedPrices != null ? this.restrictedPrices.hashCode()
                : 0);
        result = result * 31 + Long.hashCode(this.catId);
        result = result * 31 + (this.repeatPurchaseDetail != null
                ? this.repeatPurchaseDetail.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The label reads DetailEntity, not the class name; nested objects and lists print through
        // their own toString, so the whole tree appears on one line.
        return "DetailEntity(_id=" + this._id + ", productId=" + this.productId + ", nodeId="
                + this.nodeId + ", isFixedAmount=" + this.isFixedAmount
                + ", isAmountVisible=" + this.isAmountVisible + ", preDefinedNumber="
                + this.preDefinedNumber + ", preDefinedAmount=" + this.preDefinedAmount
                + ", currency=" + this.currency + ", minAcceptableAmount="
                + this.minAcceptableAmount + ", maxAcceptableAmount=" + this.maxAcceptableAmount
                + ", phoneNumberDescription=" + this.phoneNumberDescription
                + ", amountDescription=" + this.amountDescription + ", pageTitle="
                + this.pageTitle + ", titleColor=" + this.titleColor + ", productTitle="
                + this.productTitle + ", productDesc=" + this.productDesc + ", pageIcon="
                + this.pageIcon + ", isDetailVisible=" + this.isDetailVisible
                + ", productDetail=" + this.productDetail + ", paymentDetail="
                + this.paymentDetail + ", paymentMethod=" + this.paymentMethod + ", ussdString="
                + this.ussdString + ", walletBalance=" + this.walletBalance
                + ", fixedPrice=" + this.fixedPrice + ", vatPercent=" + this.vatPercent
                + ", pageTitleTextColor=" + this.pageTitleTextColor + ", exclusivePrefixes="
                + this.exclusivePrefixes + ", forbiddenPrefixes=" + this.forbiddenPrefixes
                + ", acceptablePrefixes=" + this.acceptablePrefixes + ", restrictedPrices="
                + this.restrictedPrices + ", catId=" + this.catId + ", repeatPurchaseDetail="
                + this.repeatPurchaseDetail + ")";
    }

    /**
     * Holds two independent booleans set once; equality needs both to match.
     */
    public static final class PaymentDetailInfo {
        private final boolean isPayByPanVisible;

        private final boolean isPayByWalletVisible;

        public final boolean isPayByPanVisible() {
            return isPayByPanVisible;
        }

        public final boolean isPayByWalletVisible() {
            return isPayByWalletVisible;
        }


        public PaymentDetailInfo(boolean isPayByPanVisible, boolean isPayByWalletVisible) {
            this.isPayByPanVisible = isPayByPanVisible;
            this.isPayByWalletVisible = isPayByWalletVisible;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof PaymentDetailInfo) {
                    PaymentDetailInfo otherDetail = (PaymentDetailInfo) other;
                    if (this.isPayByPanVisible == otherDetail.isPayByPanVisible
                            && this.isPayByWalletVisible == otherDetail.isPayByWalletVisible) {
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
            // The pan flag is weighted by 31 and the wallet flag by 1, giving 0, 1, 31 and 32 for
            // the four combinations, so each combination hashes differently.
            int result = (this.isPayByPanVisible ? 1 : 0) * 31;
            result += this.isPayByWalletVisible ? 1 : 0;
            return result;
        }

        @Override
        public String toString() {
            return "PaymentDetail(isPayByPanVisible=" + this.isPayByPanVisible
                    + ", isPayByWalletVisible=" + this.isPayByWalletVisible + ")";
        }
    }

    /**
     * Three strings plus a list of ProductDetailGranule rows; equality compares the list element
     * by element in order, so each granule's own equals decides whether rows match.
     */
    public static final class ProductDetailInfo {

        private final String title;

        private final String rightText;

        private final String leftText;

        private final List<ProductDetailGranule> details;

        public final List<ProductDetailGranule> getDetails() {
            return details;
        }

        public final String getLeftText() {
            return leftText;
        }

        public final String getRightText() {
            return rightText;
        }

        public final String getTitle() {
            return title;
        }

        public ProductDetailInfo(String title, String rightText,
                String leftText, List<ProductDetailGranule> details) {
            this.title = title;
            this.rightText = rightText;
            this.leftText = leftText;
            // details is kept by reference, so getDetails returns the very list the constructor
            // received.
            this.details = details;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof ProductDetailInfo) {
                    ProductDetailInfo otherDetail = (ProductDetailInfo) other;
                    if (Intrinsics.areEqual(this.title, otherDetail.title)
                            && Intrinsics.areEqual(this.rightText, otherDetail.rightText)
                            && Intrinsics.areEqual(this.leftText, otherDetail.leftText)
                            && Intrinsics.areEqual(this.details, otherDetail.details)) {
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
            // Unlike the outer class, the fold starts from title's hash with no seed, so a null
            // title begins at 0; with title, rightText, leftText and details all null the result
            // is 0.
            int result = this.title != null ? this.title.hashCode() : 0;
            result = result * 31 + (this.rightText != null ? this.rightText.hashCode() : 0);
            result = result * 31 + (this.leftText != null ? this.leftText.hashCode() : 0);
            result = result * 31 + (this.details != null ? this.details.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return "ProductDetail(title=" + this.title + ", rightText=" + this.rightText
                    + ", leftText=" + this.leftText + ", details=" + this.details + ")";
        }
    }

    /**
     * One key/value row with its own currency string and a flag; all four fields decide equality.
     */
    public static final class ProductDetailGranule {
        private final String key;

        private final String value;

        /**
         * This currency belongs to the row and is independent of the outer entity's currency;
         * isCurrencyVisible is a flag stored beside it.
         */
        private final String currency;

        private final boolean isCurrencyVisible;

        public final String getCurrency() {
            return currency;
        }

        public final String getKey() {
            return key;
        }

        public final String getValue() {
            return value;
        }

        public final boolean isCurrencyVisible() {
            return isCurrencyVisible;
        }

        public ProductDetailGranule(String key, String value,
                                    String currency, boolean isCurrencyVisible) {
            this.key = key;
            this.value = value;
            this.currency = currency;
            this.isCurrencyVisible = isCurrencyVisible;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof ProductDetailGranule) {
                    ProductDetailGranule otherGranule = (ProductDetailGranule) other;
                    if (Intrinsics.areEqual(this.key, otherGranule.key)
                            && Intrinsics.areEqual(this.value, otherGranule.value)
                            && Intrinsics.areEqual(this.currency, otherGranule.currency)
                            && this.isCurrencyVisible == otherGranule.isCurrencyVisible) {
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
            // Same fold as ProductDetailInfo; the boolean adds 1 or 0 last, so two granules that
            // differ only in isCurrencyVisible have hashes exactly 1 apart.
            int result = this.key != null ? this.key.hashCode() : 0;
            result = result * 31 + (this.value != null ? this.value.hashCode() : 0);
            result = result * 31 + (this.currency != null ? this.currency.hashCode() : 0);
            result = result * 31 + (this.isCurrencyVisible ? 1 : 0);
            return result;
        }

        @Override
        public String toString() {
            return "ProductDetailGranule(key=" + this.key + ", value=" + this.value
                    + ", currency=" + this.currency + ", isCurrencyVisible="
                    + this.isCurrencyVisible + ")";
        }
    }
}
