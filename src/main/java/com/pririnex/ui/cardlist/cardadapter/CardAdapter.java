/*
 * Renders cards as rows showing bank name, the card number from index 12 on, and the bank logo,
 * with a divider above every row but the first. The adapter holds the caller's list itself;
 * addNewCard and removeCard change it and redraw every row. Delete taps go to the callback and
 * leave the list unchanged.
 */
package com.pririnex.ui.cardlist.cardadapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririnex.mobileapp.R;

import java.util.ArrayList;
import java.util.List;

import org.lanraro.sdk.payment.Card;

public class CardAdapter extends RecyclerView.Adapter<CardAdapter.MyViewHolder> {

    private CardAdapterCallback cardAdapterCallback;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvBankTitle)
        TextView tvBankTitle;
        @BindView(R.id.imgBank)
        ImageView imgBank;
        @BindView(R.id.rlDelete)
        RelativeLayout rlDelete;
        @BindView(R.id.vDivider)
        View vDivider;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
        }

    }
    private List<Card> cards;


    public CardAdapter(ArrayList<Card> cards, CardAdapterCallback cardAdapterCallback) {
        this.cardAdapterCallback = cardAdapterCallback;
        // The list is stored, not copied, so the caller and this adapter share it.
        this.cards = cards;
    }

    public void addNewCard(Card newCard) {
        this.cards.add(newCard);
        notifyDataSetChanged();
    }

    public void removeCard(Card card) {
        // List.remove uses Card.equals; if no element matches, the list is unchanged but the rows
        // are still redrawn.
        cards.remove(card);
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_card, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final Card card = cards.get(position);

        // For a 16-digit number the substring is the last four digits; a number shorter than 12
        // characters makes substring throw.
        holder.tvBankTitle.setText(card.getBank().getName() + " " + card.getNumber().substring(12));

        holder.imgBank.setImageResource(card.getBank().getLogoResourceId());

        if (position == 0)
            holder.vDivider.setVisibility(View.GONE);
        else
            holder.vDivider.setVisibility(View.VISIBLE);

        // The listener captures the card bound now; rebinding this holder to another position
        // replaces it.
        holder.rlDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cardAdapterCallback.onCardDeleteRequested(card);
            }
        });
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    /**
     * Linear scan for the first card with the given id; returns -1 when none matches.
     */
    private int getCardPosition(long cardId) {
        for (int i = 0; i < cards.size(); i++)
            if (cards.get(i).getId() == cardId)
                return i;
        return -1;
    }
}
