/*
 * Shows a card list with a buy button and reports the chosen card through
 * SelectCardAndBuyCallback. The constructor stores the cards and callback, builds the list,
 * preselects the card whose id matches selectedCardId, and sizes the window. Taps in the list
 * replace the selection through the adapter callback. The buy button passes whatever card is
 * selected at that moment to the callback and then closes the dialog.
 */
package com.pririnex.util.dialog.selectcardandbuy;

import android.app.Dialog;
import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.pririnex.mobileapp.R;
import com.pririnex.util.dialog.selectcard.CardListAdapter;
import com.pririnex.util.dialog.selectcard.CardListAdapterCallback;

import java.util.ArrayList;

import org.lanraro.sdk.payment.Card;

public class SelectCardAndBuyDialog extends Dialog {

    SelectCardAndBuyCallback selectCardAndBuyCallback;
    /**
     * Null until a matching preselected id or a list tap sets it. The buy button passes it on even
     * when it is still null.
     */
    Card selectedCard;
    Context context;
    private ArrayList<Card> cards;

    public SelectCardAndBuyDialog(final Context context, ArrayList<Card> cards, long selectedCardId, SelectCardAndBuyCallback selectCardAndBuyCallback) {
        super(context);

        this.context = context;

        this.selectCardAndBuyCallback = selectCardAndBuyCallback;

        this.cards = cards;
        // Android requires window features to be requested before setContentView, or it throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_dialog_select_card_with_action);
        // Only outside taps are blocked; the back key can still cancel the dialog, and then the
        // buy callback never runs.
        setCanceledOnTouchOutside(false);

        setViews(selectedCardId);

        // The layout is set after the content so the dialog spans the screen width and wraps its
        // content height.
        Window window = getWindow();
        window.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
    }

    private void setViews(long selectedCardId) {
        RecyclerView recyclerView =(RecyclerView) findViewById(R.id.recycler_view);

        recyclerView.setAdapter(new CardListAdapter(new CardListAdapterCallback() {
            @Override
            public void onCardSelected(Card selectedCard) {
                SelectCardAndBuyDialog.this.selectedCard = selectedCard;
            }
        }, cards, selectedCardId));

        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // Seeds the selection from the id, so pressing buy without tapping still sends the
        // preselected card.
        setSelectedCard(cards, selectedCardId);

        findViewById(R.id.btnBuy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectCardAndBuyCallback.onBuySelected(selectedCard);
                // The callback runs before dismiss, so it sees the dialog still showing.
                dismiss();
            }
        });
    }

    /**
     * Scans the list in order and keeps the first card whose id equals selectedCardId. With no
     * match or an empty list, selectedCard keeps its earlier value.
     */
    private void setSelectedCard(ArrayList<Card> cards, long selectedCardId) {

        for (Card card: cards) {
            if (card.getId().equals(selectedCardId)) {
                selectedCard = card;
                return;
            }
        }
    }
}
