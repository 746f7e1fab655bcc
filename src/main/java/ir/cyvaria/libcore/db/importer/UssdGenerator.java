package ir.cyvaria.libcore.db.importer;

import app.payment.request.BillPanPayRequest;
import app.payment.request.PanPayRequest;
import app.payment.request.WalletChargeRequest;
import app.payment.request.WalletPayRequest;

/**
 * Builds the USSD string dialled for a payment from the server's template in the request.
 * DefaultPaymentUrlBuilder fills the template keys.
 */
public interface UssdGenerator {
    /**
     * Wallet deposit by card.
     */
    String forWalletCharge(WalletChargeRequest walletChargeRequest);

    /**
     * Product bought by card.
     */
    String forProduct(PanPayRequest panPayRequest);

    /**
     * Bill paid by card, from the bill config's raw template.
     */
    String forBill(String rawUSSDString, BillPanPayRequest billPanPayRequest);

    /**
     * Product bought from the wallet.
     */
    String forWalletPay(WalletPayRequest walletPayRequest);
}
