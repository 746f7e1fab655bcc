/*
 * An Order that also carries an amount. The full constructor sets product id and mobile through
 * Order and the amount through setAmount; the other constructors leave the amount at 0.
 */
package org.lanraro.sdk.payment;

public class TopupOrder extends Order {

    private long Amount;

    public TopupOrder() {
    }

    public TopupOrder(String mobile) {
        super(mobile);
    }

    public TopupOrder(long productId) {
        super(productId);
    }

    public TopupOrder(long productId, String mobile, long amount) {
        super(productId, mobile);
        setAmount(amount);
    }

    public long getAmount() {
        return Amount;
    }

    public void setAmount(long amount) {
        Amount = amount;
    }
}
