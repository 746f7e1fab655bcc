/*
 * Text watcher that hands the field's full current text to a callback on every change, leaving the
 * field itself unchanged.
 */
package ir.cyvaria.libcore.utils.widget;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LastNameWatcher implements TextWatcher {

    private final Function1<String, Unit> listener;

    public LastNameWatcher(Function1<? super String, Unit> lastName) {
        Intrinsics.checkNotNullParameter(lastName, "lastName");
        this.listener = (Function1<String, Unit>) lastName;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // String.valueOf turns a null sequence into the four-letter string "null", so the callback
        // never receives null.
        this.listener.invoke(String.valueOf(charSequence));
    }
}
