package app.payment.chain;

import wallet.ConfirmListener;
import wallet.WalletConfirmModel;

/**
 * Single-method callback taking a wallet confirm model and its listener.
 */
public interface PaymentResultHandler {

    void onResult(WalletConfirmModel walletConfirmModel, ConfirmListener confirmListener);

}
