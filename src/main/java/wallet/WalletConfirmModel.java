/*
 * Holds an immutable set of wallet confirmation values: an insufficient-balance flag, the current
 * balance, a product name, a price and a total price. The constructor rejects a null product name.
 * Companion.createEmpty builds a placeholder with false, zero amounts and an empty name. equals
 * compares all five fields, and hashCode folds them with multiplier 31. No field is derived from
 * another inside this class.
 */
package wallet;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class WalletConfirmModel {
    private final boolean balanceInsufficientProblem;
    private final long currentBalance;
    private final String productName;
    private final long price;
    private final long totalPrice;
    /**
     * Single shared holder for the factory; Java callers reach it as
     * WalletConfirmModel.Companion.createEmpty().
     */
    public static final Companion Companion = new Companion(null);

    public WalletConfirmModel(boolean balanceInsufficientProblem, long currentBalance, String productName, long price, long totalPrice) {
        Intrinsics.checkNotNullParameter(productName, "productName");
        this.balanceInsufficientProblem = balanceInsufficientProblem;
        this.currentBalance = currentBalance;
        this.productName = productName;
        this.price = price;
        this.totalPrice = totalPrice;
    }

    public final boolean getBalanceInsufficientProblem() {
        return this.balanceInsufficientProblem;
    }

    public final long getCurrentBalance() {
        return this.currentBalance;
    }

    public final long getPrice() {
        return this.price;
    }

    public final String getProductName() {
        return this.productName;
    }

    public final long getTotalPrice() {
        return this.totalPrice;
    }

    /**
     * Returns true for the same reference and false for any other type. Otherwise it returns false
     * as soon as any of the five fields differs.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof WalletConfirmModel) {
                WalletConfirmModel that = (WalletConfirmModel) other;
                if (this.balanceInsufficientProblem != that.balanceInsufficientProblem || this.currentBalance != that.currentBalance || !Intrinsics.areEqual(this.productName, that.productName) || this.price != that.price || this.totalPrice != that.totalPrice) {
                    return false;
                }
            } else {
                return false;
            }
        }

        return true;
    }

    /**
     * The flag contributes 1 or 0, so with the flag true and a zero balance the value after the
     * second step is 1 * 31 + 0 = 31.
     */
    public int hashCode() {
        int result = this.balanceInsufficientProblem ? 1 : 0;
        result = result * 31 + Long.hashCode(this.currentBalance);
        String name = this.productName;
        result = (result * 31 + (name != null ? name.hashCode() : 0)) * 31 + Long.hashCode(this.price);
        result = result * 31 + Long.hashCode(this.totalPrice);
        return result;
    }

    public String toString() {
        return "WalletConfirmModel(balanceInsufficientProblem=" + this.balanceInsufficientProblem + ", currentBalance=" + this.currentBalance + ", productName=" + this.productName + ", price=" + this.price + ", totalPrice=" + this.totalPrice + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Only delegates to the private constructor; the marker argument is ignored.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final WalletConfirmModel createEmpty() {
            return new WalletConfirmModel(false, 0L, "", 0L, 0L);
        }
    }
}
