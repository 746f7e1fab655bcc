/*
 * A callback pair reporting success or failure of a payment.
 */
package wallet;

public interface PaymentListener {
    void onSuccess();

    void onFailure();
}
