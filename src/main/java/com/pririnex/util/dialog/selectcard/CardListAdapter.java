/*
 * Adapter for a RecyclerView card list in which one card at a time is selected with radio buttons.
 * The selection is kept as a card id in selectedCardID, not as a row position. Each bind sets a
 * row's checked state by comparing its card id with that value. A tap on a row or its radio button
 * changes the id, reports the card to the callback and rebinds every row, so only one radio button
 * stays checked.
 */
package com.pririnex.util.dialog.selectcard;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririnex.mobileapp.R;

import java.util.ArrayList;
import java.util.List;

import org.lanraro.sdk.payment.Card;

public class CardListAdapter extends RecyclerView.Adapter<CardListAdapter.MyViewHolder> {
    /**
     * Holds the selected card's id. It is public, so code outside can read or change it, but rows
     * only reflect a change after a rebind.
     */
    public long selectedCardID=0;
    /**
     * The list passed in is kept as it is, so changes made to it later show up after a notify
     * call.
     */
    private List<Card> _cards;


    private CardListAdapterCallback cardListAdapterCallback;


    public CardListAdapter(CardListAdapterCallback cardListAdapterCallback, ArrayList<Card> cards) {
        this.cardListAdapterCallback=cardListAdapterCallback;
        _cards=cards;
        // Preselects the first card. An empty list throws IndexOutOfBoundsException here.
        selectedCardID=_cards.get(0).getId();
    }

    public CardListAdapter(CardListAdapterCallback cardListAdapterCallback, ArrayList<Card> cards, long id) {
        this.cardListAdapterCallback=cardListAdapterCallback;
        _cards=cards;
        // If the id matches no card in the list, every radio button starts unchecked.
        selectedCardID=id;
    }

    @Override
    public CardListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_card_selectable, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CardListAdapter.MyViewHolder holder, int position) {
        final Card card=_cards.get(position);

        // Shows the bank name and the number from index 12 on. For "1111222233334444" that is
        // "4444". A number shorter than 12 characters throws StringIndexOutOfBoundsException.
        holder.tvCard.setText(_cards.get(position).getBank().getName() + " " + _cards.get(position).getNumber().substring(12));

        holder.imgCard.setImageResource(_cards.get(position).getBank().getLogoResourceId());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The row and its radio button share one handler. The position is the one captured
                // when this row was bound.
                onCardSelected(holder, position);
            }
        });

        holder.rbCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onCardSelected(holder, position);
            }
        });


        // The last row hides its divider so no line is drawn under the final card.
        if (position == getItemCount() - 1) {
            holder._divider.setVisibility(View.GONE);
        } else {
            holder._divider.setVisibility(View.VISIBLE);
        }

        // Checked state is set on every bind, both ways, because recycled holders keep the state
        // of their previous card.
        if (_cards.get(position).getId()==selectedCardID){
            holder.rbCard.setChecked(true);
        }else {
            holder.rbCard.setChecked(false);
        }


    }

    @Override
    public int getItemCount() {
        return _cards.size();
    }


    /**
     * Row holder whose four view fields are filled by ButterKnife from the row layout when it is
     * built.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvCard)
        TextView tvCard;
        @BindView(R.id.imgCard)
        ImageView imgCard;
        @BindView(R.id.rbCard)
        RadioButton rbCard;

        @BindView(R.id.vDivider)
        View _divider;



        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }


    /**
     * Updates the id, checks the tapped row at once, reports the card, then rebinds all rows so
     * the previously checked row is cleared. The callback runs before the rebind, and in
     * SelectCardDialog that callback already dismisses the dialog.
     */
    private void onCardSelected(final CardListAdapter.MyViewHolder holder, int position) {

            selectedCardID=_cards.get(position).getId();
            holder.rbCard.setChecked(true);
            cardListAdapterCallback.onCardSelected(_cards.get(position));
            notifyDataSetChanged();

    }




}
