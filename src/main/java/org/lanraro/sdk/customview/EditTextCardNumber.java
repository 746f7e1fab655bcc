/*
 * Card-number input that regroups digits into dash-separated blocks of four as the user types,
 * shows a bank icon once six digits are present, and hides the keyboard when sixteen digits pass
 * validation. Outside editor preview, each constructor attaches one CardNumberTextWatcher. Its
 * onTextChanged reformats the text through putDash, and afterTextChanged uses the length of the
 * dashed text to decide the icon and keyboard steps. Bank lookup is delegated to BankManager and
 * the check to CardHelper.
 */
package org.lanraro.sdk.customview;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import androidx.core.content.res.ResourcesCompat;
import androidx.appcompat.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

import org.lanraro.sdk.R;
import org.lanraro.sdk.payment.BankManager;
import org.lanraro.sdk.payment.CardHelper;

public class EditTextCardNumber extends AppCompatEditText {

    /**
     * The bank argument is used as a drawable resource id, and the drawable must be a
     * BitmapDrawable for the cast to succeed. It is rescaled to a square of card_number_icon_size
     * pixels and placed at the right end of the field.
     */
    private void setIcon(Context context, int bank) {
        Resources resources = getResources();
        Drawable drawable = ResourcesCompat.getDrawable(resources, bank, null);
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        int size = context.getResources().getInteger(R.integer.card_number_icon_size);
        bitmap = Bitmap.createScaledBitmap(bitmap, size, size, true);
        drawable = new BitmapDrawable(getResources(), bitmap);
        this.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
    }

    public EditTextCardNumber(Context context) {
        super(context);
        if (isInEditMode()) return;
        TextWatcher textWatcher = new CardNumberTextWatcher(this);
        this.addTextChangedListener(textWatcher);
    }

    public EditTextCardNumber(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (isInEditMode()) return;
        TextWatcher textWatcher = new CardNumberTextWatcher(this);
        this.addTextChangedListener(textWatcher);
    }

    public EditTextCardNumber(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (isInEditMode()) return;
        TextWatcher textWatcher = new CardNumberTextWatcher(this);
        this.addTextChangedListener(textWatcher);
    }


    public class CardNumberTextWatcher implements TextWatcher {

        private View view;

        public CardNumberTextWatcher(View v) {
            view = v;
        }

        @Override
        public void beforeTextChanged(CharSequence cs, int arg1, int arg2, int arg3) { }

        @Override
        public void onTextChanged(CharSequence cs, int start, int before, int count) {
            EditText edt = (EditText) view;
            // Only a change that inserted exactly one character is reformatted, so deletions
            // (count 0) and multi-character pastes leave the text as it is. The watcher is
            // detached around the rewrite so setText does not re-enter this method. The cursor is
            // moved to the end because setText resets it.
            if (count == 1) {
                edt.removeTextChangedListener(this);
                putDash(edt, cs, start);
                edt.setSelection(edt.getText().toString().length());
                edt.addTextChangedListener(this);
            }
        }

        @Override
        public void afterTextChanged(Editable edt) {
            // Lengths include the dashes. Seven characters means six digits plus one dash (for
            // example 1234-56), the first point at which the six-digit prefix is complete.
            // Anything shorter clears the icon.
            if (edt.length() < 7) EditTextCardNumber.this.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            else if (edt.length() == 7) {
                String temp = edt.toString().replace("-", "");
                BankManager bm = new BankManager();
                EditTextCardNumber.this.setIcon(view.getContext(), bm.getBankFromFirst6Digits(temp));
            }
            // Nineteen characters means sixteen digits plus three dashes, as in four full blocks.
            if (edt.length() == 19) { //hide the keyboard once a complete, valid card number is entered
                String temp = edt.toString().replace("-", "");
                CardHelper cardHelper = new CardHelper();
                if (cardHelper.isCardNumberValid(temp)) {
                    InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        }

        /**
         * Dashes are stripped, the digits are cut into chunks of at most four, and the chunks are
         * rejoined with dashes. For example, 123456789 gives 1234, 5678 and 9, and then
         * 1234-5678-9. With more than sixteen digits, only the first four chunks are kept.
         */
        public void putDash(EditText edt, CharSequence s, int count) {
            s = s.toString().replace("-", "");
            List<String> list = new ArrayList<>();
            int i = 0;
            while (i < s.length()) {
                list.add(s.toString().substring(i, Math.min(i += 4, s.length())));
            }
            switch (list.size()) {
                case 1:
                    s = list.get(0);
                    break;
                case 2:
                    s = list.get(0) + "-" + list.get(1);
                    break;
                case 3:
                    s = list.get(0) + "-" + list.get(1) + "-" + list.get(2);
                    break;
                default:
                    s = list.get(0) + "-" + list.get(1) + "-" + list.get(2) + "-" + list.get(3);
                    break;
            }
            edt.setText(s);
        }
    }
}
