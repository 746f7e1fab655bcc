/*
 * Presenter contract for payment screens: lifecycle hooks, choosing a bank by id, and paying an
 * order from the wallet.
 */
package com.pririnex.ui.payment;

import com.pririnex.ui.wallet.dto.OrderDataModel;

public interface PaymentPresenter {
    void onInit();

    void onResume();

    void onBankListViewClicked(long bankId);

    void onWalletConsumeClicked(OrderDataModel orderDataModel);
}
