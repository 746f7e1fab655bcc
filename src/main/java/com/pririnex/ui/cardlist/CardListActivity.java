/*
 * Shows the saved payment cards in a list with an empty-state label, and passes add and delete
 * requests from dialogs and list rows to the presenter, which calls back into this screen through
 * CardListView. The adapter is created only by showCardList, so showNewCard and removeCardFromList
 * rely on the presenter having shown the list first. Back navigation ends the screen with a
 * cancelled result.
 */
package com.pririnex.ui.cardlist;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririnex.mobileapp.R;
import com.pririnex.ui.CustomActionbarActivity;
import com.pririnex.ui.cardlist.cardadapter.CardAdapter;
import com.pririnex.ui.cardlist.cardadapter.CardAdapterCallback;
import com.pririnex.ui.cardlist.dialog.AddCardDialog;
import com.pririnex.ui.cardlist.dialog.CardListCallback;
import com.pririnex.ui.cardlist.dialog.DeleteCardDialog;
import com.pririnex.util.DependencyContainer;

import java.util.ArrayList;

import org.lanraro.sdk.customview.TextViewIranSans;
import org.lanraro.sdk.payment.Card;

public class CardListActivity extends CustomActionbarActivity implements CardListView {
    CardListPresenter presenter;

    /**
     * Null until showCardList runs; each showCardList call replaces it with a new adapter.
     */
    CardAdapter cardAdapter;

    @BindView(R.id.recycler_view)
    public RecyclerView reRecyclerView;
    @BindView(R.id.tvNoCards)
    public TextViewIranSans tvNoCards;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_list);
        // Views are bound before the presenter starts, because onInit at once toggles tvNoCards
        // and may set the adapter.
        ButterKnife.bind(this);
        presenter = DependencyContainer.getInstance().getCardListPresenter(this);
        presenter.onInit();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.rladdcard)
    public void addCard() {
        // Both callback methods forward to the presenter, whichever one the dialog invokes.
        new AddCardDialog(this, new CardListCallback() {
            @Override
            public void onCardAddRequested(String cardNumber) {
                presenter.onAddCard(cardNumber);
            }

            @Override
            public void onCardDeleteConfirmed(Card card) {
                presenter.onRemoveCard(card);
            }
        }).show();
    }

    /**
     * Does not call super; it sets RESULT_CANCELED with an empty intent and finishes, so the
     * caller gets a cancelled result whatever cards were changed.
     */
    @Override
    public void onBackPressed() {
        Intent returnIntent = new Intent();

        setResult(RESULT_CANCELED, returnIntent);
        finish();
    }

    @Override
    public void showEmptyStateView() {
        tvNoCards.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideEmptyStateView() {
        tvNoCards.setVisibility(View.GONE);
    }

    @Override
    public void showCardList(ArrayList<Card> cards) {
        cardAdapter = new CardAdapter(cards, new CardAdapterCallback() {
            @Override
            public void onCardDeleteRequested(Card card) {
                // A row's delete action opens DeleteCardDialog for that card; its callbacks
                // forward to the presenter just like the add dialog's.
                new DeleteCardDialog(CardListActivity.this, card, new CardListCallback() {
                    @Override
                    public void onCardAddRequested(String cardNumber) {
                        presenter.onAddCard(cardNumber);
                    }

                    @Override
                    public void onCardDeleteConfirmed(Card card) {
                        presenter.onRemoveCard(card);
                    }
                }).show();
            }
        });
        reRecyclerView.setAdapter(cardAdapter);
        // The layout manager is set on every call, with a fresh vertical LinearLayoutManager each
        // time.
        reRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void showCardIsExistedMessage() {
        Toast.makeText(this, getString(R.string.error_card_is_exsited) , Toast.LENGTH_LONG).show();
    }

    @Override
    public void showNewCard(Card newCard) {
        cardAdapter.addNewCard(newCard);
    }

    @Override
    public void removeCardFromList(Card card) {
        cardAdapter.removeCard(card);
    }

}
