package ir.cyvaria.libcore.utils.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import ir.cyvaria.libcore.viewmodel.ErrorUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Text watcher that converts the EditText's content with ErrorUtils.toPersianDigits on every
 * change, places the cursor at the end, and hands the converted string to a callback.
 */
public final class PhoneNumberWatcher implements TextWatcher {

    private final EditText editText;

    private final Function1<String, Unit> listener;

    public PhoneNumberWatcher(EditText editText, Function1<? super String, Unit> phoneNumber) {
        Intrinsics.checkNotNullParameter(editText, "et");
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        this.editText = editText;
        this.listener = (Function1<String, Unit>) phoneNumber;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Without removing itself first, the setText below would notify this watcher again and
        // recurse.
        this.editText.removeTextChangedListener(this);
        // String.valueOf makes a null sequence into the text "null" before it is converted.
        String persianDigits = ErrorUtils.toPersianDigits(String.valueOf(charSequence));
        this.editText.setText(persianDigits);
        CharSequence text = this.editText.getText();
        Intrinsics.checkNotNullExpressionValue(text, "et.text");
        // The cursor always goes to the end, even after an edit in the middle of the number.
        if (text.length() > 0) {
            EditText editText = this.editText;
            editText.setSelection(editText.getText().length());
        }
        // Reattached before the callback, so any change the callback makes to the field triggers
        // this watcher again.
        this.editText.addTextChangedListener(this);
        this.listener.invoke(persianDigits);
    }
}
