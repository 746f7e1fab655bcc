/*
 * Screen operations the presenter calls: fill or trim the list, toggle the empty-state text, open
 * the card selection or add-card dialog with a callback for the chosen card, and show an error.
 */
package com.pririnex.ui.purchasehistory;

import com.pririnex.util.callback.AddCardCallback;
import com.pririnex.util.dialog.selectcardandbuy.SelectCardAndBuyCallback;

import java.util.ArrayList;

import org.lanraro.sdk.payment.Card;
import org.lanraro.sdk.payment.PurchaseHistory;

public interface PurchaseHistoryView {
    void showPurchaseHistoryList(ArrayList<PurchaseHistory> purchaseHistories);

    void removeItemFromList(PurchaseHistory purchaseHistory);

    void showSelectCardView(ArrayList<Card> cardList, Long lastSelectedCardId, SelectCardAndBuyCallback selectCardAndBuyCallback);

    void showAddCardView(AddCardCallback addCardCallback);

    void showError(String error);

    void showEmptyStateView();

    void hideEmptyStateView();
}
