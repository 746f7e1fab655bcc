package app.payment.chain;

import wallet.WalletEvent;

/**
 * Receives a result string together with a WalletEvent.
 */
public interface ResultHandler {
    void handleResult(final String result, final WalletEvent event);
}
