package ir.cyvaria.libcore.db.importer;

import app.payment.request.BillPanPayRequest;
import app.payment.request.PanPayRequest;
import app.payment.request.WalletChargeRequest;
import app.payment.request.WalletPayRequest;

/**
 * Builds the USSD string dialled for a payment from the server's template in the request.
 * DefaultPaymentUrlBuilder fills the template keys.
 */
public interface JsonSerializer {
    /**
     * Wallet deposit by card.
     */
    String serializeMain(WalletChargeRequest walletChargeRequest);

    /**
     * Product bought by card.
     */
    String serializeNodes(PanPayRequest panPayRequest);

    /**
     * Bill paid by card, from the bill config's raw template.
     */
    String serializeWithKey(String rawUSSDString, BillPanPayRequest billPanPayRequest);

    /**
     * Product bought from the wallet.
     */
    String serializeDetails(WalletPayRequest walletPayRequest);
}
