/*
 * Text watcher that reformats an EditText while the user types and reports the unformatted value
 * to a callback. Inside onTextChanged it detaches itself, rewrites the field with " - " between
 * four-digit groups, moves the cursor to the end, calls the callback with the digits-and-dots
 * string, then reattaches.
 */
package ir.cyvaria.libcore.utils.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

public final class CardNumberWatcher implements TextWatcher {

    private final EditText editText;

    private final Function1<String, Unit> changeListener;

    public CardNumberWatcher(EditText editText2, Function1<? super String, Unit> onChange) {
        Intrinsics.checkNotNullParameter(editText2, "et");
        Intrinsics.checkNotNullParameter(onChange, "onChange");
        this.editText = editText2;
        this.changeListener = (Function1<String, Unit>) onChange;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    /**
     * Strips everything but digits and dots, then shows the number in groups of four.
     */
    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // setText below fires every attached watcher, so without detaching first this method would
        // re-enter itself without end.
        this.editText.removeTextChangedListener(this);

        // Stripping here also removes the " - " separators added on the previous pass, so
        // separators never pile up.
        String digits = charSequence != null ? new Regex("[^\\d.]").replace(charSequence, "") : null;
        // Example: "12345678" becomes "1234 - 5678"; the lookahead needs a following digit, so no
        // separator trails the last group, and a dot breaks a group.
        this.editText.setText(digits != null ? new Regex("(\\d{4})(?=\\d)").replace(digits, "$1 - ") : null);
        CharSequence text = this.editText.getText();
        Intrinsics.checkNotNullExpressionValue(text, "et.text");
        if (text.length() > 0) {
            EditText editText2 = this.editText;
            editText2.setSelection(editText2.getText().length());
        }
        Function1<String, Unit> function1 = this.changeListener;
        // A null sequence reaches the callback as an empty string, never as null.
        if (digits == null) {
            digits = "";
        }
        function1.invoke(digits);
        this.editText.addTextChangedListener(this);
    }
}
