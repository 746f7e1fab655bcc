/*
 * Builds a new RepeatPurchaseDetail holding zero and nine empty strings on each call.
 */
package app.payment.model;

public final class EmptyTransactions {
    public static final RepeatPurchaseDetail createEmpty() {
        return new RepeatPurchaseDetail(
                0L, "", "", "", "", "", "", "", "", ""
        );
    }
}
