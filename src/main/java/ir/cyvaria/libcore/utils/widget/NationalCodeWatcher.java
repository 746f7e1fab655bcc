/*
 * Text watcher that rewrites an EditText through ErrorUtils.toPersianDigits on every change, puts
 * the cursor at the end, and reports the converted string to a callback.
 */
package ir.cyvaria.libcore.utils.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import ir.cyvaria.libcore.viewmodel.ErrorUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class NationalCodeWatcher implements TextWatcher {

    private final EditText editText;

    private final Function1<String, Unit> listener;

    public NationalCodeWatcher(EditText editText, Function1<? super String, Unit> nationalCode) {
        Intrinsics.checkNotNullParameter(editText, "et");
        Intrinsics.checkNotNullParameter(nationalCode, "nationalCode");
        this.editText = editText;
        this.listener = (Function1<String, Unit>) nationalCode;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Detaching is required because setText below notifies watchers, which would call this
        // method again recursively.
        this.editText.removeTextChangedListener(this);
        // A null sequence becomes the text "null" before conversion.
        String persianDigits = ErrorUtils.toPersianDigits(String.valueOf(charSequence));
        this.editText.setText(persianDigits);
        CharSequence text = this.editText.getText();
        Intrinsics.checkNotNullExpressionValue(text, "et.text");
        // The cursor is moved to the end, so after an edit mid-text it jumps to the end rather
        // than staying at the edit point.
        if (text.length() > 0) {
            EditText editText = this.editText;
            editText.setSelection(editText.getText().length());
        }
        // The callback runs after reattaching, so any edit it makes to the field passes through
        // this watcher again.
        this.editText.addTextChangedListener(this);
        this.listener.invoke(persianDigits);
    }
}
