/*
 * Abstract base that joins the DisposableViewModel lifecycle with the TransactionHandler
 * callbacks, so a payment chain can report back to its view model.
 */
package ir.co.lanraro.cyvaria.insurance.viewmodel;

import app.payment.chain.TransactionHandler;

import ir.cyvaria.libcore.viewmodel.DisposableViewModel;

public abstract class PaymentViewModel
extends DisposableViewModel
implements TransactionHandler {
}
