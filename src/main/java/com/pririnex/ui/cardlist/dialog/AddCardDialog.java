/*
 * Dialog that reads a card number, validates it and hands it to a CardListCallback. The add button
 * strips hyphens and checks the number. A bad number leaves the dialog open with an error message,
 * which the text watcher clears on the next edit. A good number goes to onCardAddRequested and the
 * dialog closes. Cancelling hides the keyboard first and dismisses the dialog 200 ms later.
 */
package com.pririnex.ui.cardlist.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.pririnex.mobileapp.R;

import org.lanraro.sdk.customview.ButtonIranSans;
import org.lanraro.sdk.payment.CardHelper;

public class AddCardDialog extends Dialog {
    /**
     * Kept after construction so addCard can resolve strings and cancel can reach the input method
     * service.
     */
    Context context;
    CardListCallback cardListCallback;
    ButtonIranSans btnAddCard;
    ButtonIranSans btnCancelCard;
    EditText etCartNumber;
    TextView tvError;


    public AddCardDialog(Context context, CardListCallback invoiceDetailViewCallBack) {
        super(context);
        this.context = context;
        this.cardListCallback = invoiceDetailViewCallBack;
        // Must run before setContentView, because window features cannot be requested once content
        // has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_dialog_add_card);
        this.setCanceledOnTouchOutside(false);
        this.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Asks for the keyboard to be shown whenever the dialog window gets focus, so the number
        // can be typed at once.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        tvError = (TextView) findViewById(R.id.tvError);
        btnAddCard = (ButtonIranSans) this.findViewById(R.id.btnAddCard);
        btnAddCard.setOnClickListener(view -> {
            addCard();
        });

        btnCancelCard = (ButtonIranSans) this.findViewById(R.id.btnCancelCard);
        btnCancelCard.setOnClickListener(view -> {
            this.cancel();
        });
        etCartNumber = (EditText) this.findViewById(R.id.etCardNumber);
        etCartNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any edit clears the invalid-number message left by addCard.
                tvError.setText("");
            }
        });
    }

    /**
     * Reached from the cancel button and, while the dialog is cancelable, from the back key.
     * super.cancel() is not called, so the dialog closes only through the delayed dismiss().
     */
    @Override
    public void cancel() {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etCartNumber.getWindowToken(), 0);
        // The Handler is bound to the calling thread's looper, so dismiss() runs on that thread
        // 200 ms after the hide request.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                dismiss();
            }
        }, 200);


    }

    public void addCard() {
        // Hyphens are removed before validation, e.g. "1234-5678-9012-3456" becomes
        // "1234567890123456". Other characters, such as spaces, are kept.
        String cardNumber = etCartNumber.getText().toString().replace("-", "");
        CardHelper cardHelper = new CardHelper();
        if (!cardHelper.isCardNumberValid(cardNumber)) {
            tvError.setText(context.getString(R.string.error_card_is_not_valid));
            return;
        }
        // A null callback is tolerated: the number is dropped, but the dialog still closes.
        if (this.cardListCallback != null)
            this.cardListCallback.onCardAddRequested(cardNumber);
        // Closes directly with dismiss(), without the keyboard hide that cancel() performs.
        this.dismiss();
    }
}
