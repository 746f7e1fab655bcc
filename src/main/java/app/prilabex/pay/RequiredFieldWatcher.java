/*
 * Clears a form field's error styling as soon as its text changes by asking the owning
 * FirstTimeProfileFragment to reset that field. Only onTextChanged does any work; the other two
 * callbacks are empty.
 */
package app.prilabex.pay;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import kotlin.jvm.internal.Intrinsics;

public final class RequiredFieldWatcher implements TextWatcher {

    /**
     * The binding is looked up through the fragment on every change, so it must still be live when
     * the user types.
     */
    final EditText text;
    final FirstTimeProfileFragment fragment;

    RequiredFieldWatcher(EditText text, FirstTimeProfileFragment fragment) {
        this.text = text;
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged( CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged( CharSequence s, int start, int before, int count) {
        EditText it = text;
        // The watched view is compared with each bound input to choose which one to reset; any
        // other view is left alone.
        if (Intrinsics.areEqual(it, FirstTimeProfileFragment.getBindingOf(fragment).nameInput)) {
            FirstTimeProfileFragment.updateFieldErrorOf(fragment, FirstTimeProfileFragment.getBindingOf(fragment).nameInput);
        } else if(Intrinsics.areEqual(it, FirstTimeProfileFragment.getBindingOf(fragment).numberInput)) {
            FirstTimeProfileFragment.updateFieldErrorOf(fragment, FirstTimeProfileFragment.getBindingOf(fragment).numberInput);
        }else if (Intrinsics.areEqual(it, FirstTimeProfileFragment.getBindingOf(fragment).codeInput)) {
            FirstTimeProfileFragment.updateFieldErrorOf(fragment, FirstTimeProfileFragment.getBindingOf(fragment).codeInput);
        }

    }

}
