package app.payment.chain;

import app.insurance.dto.InsurancePayResponse;

/**
 * PaymentAssistant that also receives an InsurancePayResponse through onTransaction.
 */
public interface TransactionHandler extends PaymentAssistant{
    void onTransaction(final InsurancePayResponse response);
}
