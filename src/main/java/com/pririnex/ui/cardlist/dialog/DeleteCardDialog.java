/*
 * Confirmation dialog for deleting one card. It shows the card's bank logo and its bank name with
 * the last four digits. Pressing delete reports the card to onCardDeleteConfirmed and then closes
 * the dialog, while the cancel button only closes it. Touches outside the dialog do not close it.
 */
package com.pririnex.ui.cardlist.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.pririnex.mobileapp.R;

import org.lanraro.sdk.payment.Bank;
import org.lanraro.sdk.payment.Card;

public class DeleteCardDialog extends Dialog {
    ImageView _imageViewBankLogo;
    TextView _textViewBankName;
    CardListCallback cardListCallback;

    public DeleteCardDialog(Context context, Card card, CardListCallback cardListCallback) {
        super(context);
        this.cardListCallback = cardListCallback;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_dialog_delet_card);
        this.setCanceledOnTouchOutside(false);
        // Runs after setContentView because it looks up views in the inflated layout.
        setViews(card);
        this.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    private void setViews(final Card card) {
        _imageViewBankLogo = (ImageView) findViewById(R.id.imgBank);
        _textViewBankName = (TextView) findViewById(R.id.tvBankTitle);
        Bank bank = card.getBank();
        _imageViewBankLogo.setImageResource(bank.getLogoResourceId());
        // Shows the bank name, two spaces and the final four characters; for "1234567890123456"
        // the suffix is "3456". The number must have at least four characters.
        _textViewBankName.setText(bank.getName() + "  " + card.getNumber().substring(card.getNumber().length() - 4));
        this.findViewById(R.id.btnDeletCart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback is invoked before dismiss(), so the listener receives the card
                // while the dialog is still showing.
                cardListCallback.onCardDeleteConfirmed(card);
                dismiss();
            }
        });
        this.findViewById(R.id.btnCancelCard).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
