/*
 * Shows a modal dialog where the user types a card number, then validates it and stores it as a
 * new card. The add button hides the keyboard, then calls addCard after a short delay. addCard
 * strips dashes, checks the number with CardHelper, and rejects numbers already known to the
 * shared CardManager. Each check that fails writes a message into tvError and leaves the dialog
 * open. Only a stored card reaches the callback and closes the dialog. Any edit to the number
 * field clears the error text.
 */
package com.pririnex.util.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririnex.mobileapp.R;
import com.pririnex.util.DependencyContainer;
import com.pririnex.util.callback.AddCardCallback;

import org.lanraro.sdk.customview.EditTextCardNumber;
import org.lanraro.sdk.payment.Card;
import org.lanraro.sdk.payment.CardHelper;
import org.lanraro.sdk.payment.CardManager;

public class AddCardAndPurchaseDialog extends Dialog {

    Activity activity;
AddCardCallback addCardCallback;
    @BindView(R.id.etCartNumber)
    EditTextCardNumber etCartNumber;

    @BindView(R.id.tvError)
    TextView tvError;

    public AddCardAndPurchaseDialog(Activity activity,AddCardCallback addCardCallback) {
        super(activity);
        this.activity=activity;
        this.addCardCallback=addCardCallback;
        // The no-title feature must be requested before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_dialog_add_card_purchase);
        // Binding must follow setContentView so that etCartNumber and tvError resolve to the
        // inflated views.
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Keeps the keyboard up when the dialog opens, so the card field can be typed into at
        // once.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        setViews();
    }

    private void setViews() {
        findViewById(R.id.btnAddCardPurchase).setOnClickListener(v -> {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(etCartNumber.getWindowToken(), 0);
            // The Handler posts to the click thread's looper, and addCard runs 200 ms after the
            // hide request instead of in the same step.
            new Handler().postDelayed(() -> {
                addCard();
            }, 200);
        });

        findViewById(R.id.btnCancelCard).setOnClickListener(v -> {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(etCartNumber.getWindowToken(), 0);
            // Cancel also waits 200 ms after hiding the keyboard, and closes without storing
            // anything or calling the callback.
            new Handler().postDelayed(() -> {
                dismiss();
            }, 200);
        });



        etCartNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any change to the text removes a stale error, such as one from an earlier
                // rejected number.
                tvError.setText("");
            }
        });


    }

    public void addCard() {
        // Dashes are removed before validation and storage, so "1111-2222" is checked and stored
        // as "11112222".
        String cardNumber = etCartNumber.getText().toString().replace("-", "");
        CardHelper cardHelper = new CardHelper();
        if (!cardHelper.isCardNumberValid(cardNumber)) {
            tvError.setText(activity.getString(R.string.error_card_is_not_valid));
            return;
        }

        CardManager cardManager = DependencyContainer.getInstance().getCardManager();
        // A duplicate number is reported and the method returns, so the same card is not added
        // twice.
        if (cardManager.isCardExist(cardNumber)) {
            tvError.setText(activity.getString(R.string.error_card_is_exsited));
            return;
        }

        Card card = cardManager.add(cardNumber);
        // The callback is optional; with null the card is still stored and the dialog still
        // closes.
        if (addCardCallback != null){
            addCardCallback.onCardAddedWithPurchase(card);
        }
        // Dismissal happens only on this success path; both error paths above keep the dialog open
        // for correction.
        dismiss();
    }
}
