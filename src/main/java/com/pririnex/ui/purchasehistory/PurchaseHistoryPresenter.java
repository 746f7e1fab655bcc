/*
 * Screen actions the presenter handles: the first load, a confirmed removal, selecting an item to
 * buy, and a granted call-phone permission.
 */
package com.pririnex.ui.purchasehistory;

import org.lanraro.sdk.payment.PurchaseHistory;

public interface PurchaseHistoryPresenter {
    void onInit();

    void onRemoveItemRequested(PurchaseHistory purchaseHistory);

    void onItemSelected(PurchaseHistory purchaseHistory);

    void onCallPhonePermissionGranted();

}
