/*
 * A single-method callback for signalling a confirmation.
 */
package wallet;

public interface ConfirmListener {
    void onConfirm();
}
