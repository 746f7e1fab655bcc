/*
 * An Order that also carries a count. The full constructor sets it through setCount, and the other
 * constructors leave it at 0.
 */
package org.lanraro.sdk.payment;

public class VoucherOrder extends Order {

    private int Count;

    public VoucherOrder() {
    }

    public VoucherOrder(String mobile) {
        super(mobile);
    }

    public VoucherOrder(long productId) {
        super(productId);
    }

    public VoucherOrder(long productId, String mobile, int count) {
        super(productId, mobile);
        setCount(count);
    }

    public int getCount() {
        return Count;
    }

    public void setCount(int count) {
        Count = count;
    }
}
