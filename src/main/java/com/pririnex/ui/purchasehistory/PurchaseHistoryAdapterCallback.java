/*
 * Lets the adapter report a row's remove tap or card tap, together with that row's record.
 */
package com.pririnex.ui.purchasehistory;

import org.lanraro.sdk.payment.PurchaseHistory;

public interface PurchaseHistoryAdapterCallback {
    public void onItemRemoveRequested(PurchaseHistory purchaseHistory);

    public void onItemSelected(PurchaseHistory purchaseHistory);
}
