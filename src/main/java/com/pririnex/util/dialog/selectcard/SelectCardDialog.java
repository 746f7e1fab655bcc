/*
 * Shows a modal dialog listing the caller's cards, with the given card id preselected, plus an
 * add-card row. Picking a card or the add row calls the matching SelectCardCallback method and
 * then dismisses. The RecyclerView uses CardListAdapter, whose selection callback is bridged to
 * SelectCardCallback here. Closing the dialog any other way calls neither method.
 */
package com.pririnex.util.dialog.selectcard;

import android.app.Dialog;
import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.pririnex.mobileapp.R;

import java.util.ArrayList;

import org.lanraro.sdk.payment.Card;

public class SelectCardDialog extends Dialog {
Context context;
SelectCardCallback selectCardCallback;
private ArrayList<Card>cards;
    /**
     * Uses the constructor that takes an explicit id, so an empty list does not throw, but an
     * unknown id leaves no card checked.
     */
    public SelectCardDialog(Context context, ArrayList<Card>cards, long selectedCardId, SelectCardCallback selectCardCallback) {
        super(context);
        this.context=context;
        this.selectCardCallback=selectCardCallback;
        this.cards=cards;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_dialog_select_card);
        setCanceledOnTouchOutside(false);
        setViews(selectedCardId);
        // The window layout is set after setContentView, giving full width and height that fits
        // the content.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    private void setViews(long selectedCardId) {
        RecyclerView rv = (RecyclerView) findViewById(R.id.recycler_view);

        rv.setAdapter(new CardListAdapter(new CardListAdapterCallback() {
            @Override
            public void onCardSelected(Card card) {
                // The outer callback runs first, then the dialog closes, and this happens on every
                // tap, even on the card that was already selected.
                selectCardCallback.onCardSelected(card);
                dismiss();
            }
        },cards,selectedCardId));
        // A vertical LinearLayoutManager on the dialog's context lays the cards out one per row.
        rv.setLayoutManager(new LinearLayoutManager(context));


        findViewById(R.id.rlAddCard).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog closes right after the request and does not open an add-card screen
                // itself; the callback's implementer must do that.
                selectCardCallback.onAddCardSelected();
                dismiss();
            }
        });
    }
}
