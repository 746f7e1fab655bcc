package com.pririnex.util;

import android.content.Context;
import android.graphics.Color;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pririnex.mobileapp.R;

import org.lanraro.sdk.customview.TextViewIranSans;
import org.lanraro.sdk.payment.Card;

/**
 * Compact bank card display for the wallet screen, showing the chosen card's bank logo, bank name
 * and a trailing part of its card number. Each constructor inflates card_view into the view itself
 * and sets a transparent background, white text and a hidden edit label. Clicks on the view and
 * the edit listener both go to the inner card layout, and getSelectedCard stays null until
 * setSelectedCard is called.
 */
public class BankCardViewWallet extends LinearLayout
{
    private TextViewIranSans tvSelectedCard;
    private TextViewIranSans tvEditCards;

    private ImageView imgBank;

    private LinearLayout llCard;

    /**
     * Null until setSelectedCard is first called.
     */
    Card selectedCard;

    public BankCardViewWallet(Context context)
    {
        super(context);
        init();
    }

    public BankCardViewWallet(Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    public BankCardViewWallet(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init();
    }

    public BankCardViewWallet(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init()
    {
        LayoutInflater.from(getContext())
                .inflate(R.layout.card_view, this, true);

        tvSelectedCard = (TextViewIranSans) findViewById(R.id.tvSelectedCard);
        tvEditCards = (TextViewIranSans) findViewById(R.id.tvEditCards);
        imgBank = (ImageView) findViewById(R.id.imgBank);

        llCard = (LinearLayout) findViewById(R.id.llCard);
        llCard.setBackgroundColor(Color.TRANSPARENT);

        tvEditCards.setVisibility(GONE);
        tvSelectedCard.setTextColor(Color.WHITE);
    }

    public void setOnEditClickedListener(OnClickListener editClickedListener)
    {
        // Uses the same listener slot as setOnClickListener, so whichever of the two is called
        // last wins.
        llCard.setOnClickListener(editClickedListener);
    }

    @Override
    public void setOnClickListener(OnClickListener l)
    {
        // Routes clicks to the inner card layout, which covers the inflated content, instead of to
        // this outer view.
        llCard.setOnClickListener(l);
    }

    @Nullable
    public Card getSelectedCard()
    {
        return selectedCard;
    }

    /**
     * The card must be non-null, and its number must have at least 12 characters.
     */
    public void setSelectedCard(Card selectedCard)
    {
        tvSelectedCard.setText(selectedCard.getBank().getName() + " " +
                               selectedCard.getNumber().substring(12));

        imgBank.setImageResource(selectedCard.getBank().getLogoResourceId());

        // The card is stored only after the labels are updated, so if formatting fails, the
        // earlier card remains selected.
        this.selectedCard = selectedCard;
    }
}
