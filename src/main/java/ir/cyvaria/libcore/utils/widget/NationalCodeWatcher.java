package ir.cyvaria.libcore.utils.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import ir.cyvaria.libcore.viewmodel.ErrorUtils;
import q.w;

public final class NationalCodeWatcher implements TextWatcher {

    private final EditText editText;

    private final q.c0.c.l_2<String, w> listener;

    public NationalCodeWatcher(EditText editText, q.c0.c.l_2<? super String, w> nationalCode) {
        q.c0.d.l_2.e(editText, "et");
        q.c0.d.l_2.e(nationalCode, "nationalCode");
        this.editText = editText;
        this.listener = (q.c0.c.l_2<String, w>) nationalCode;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Detached first, because the setText below would call onTextChanged again and recurse
        // without end.
        this.editText.removeTextChangedListener(this);
        String persianDigits = ErrorUtils.toPersianDigits(String.valueOf(charSequence));
        this.editText.setText(persianDigits);
        CharSequence text = this.editText.getText();
        q.c0.d.l_2.d(text, "et.text");
        // setText resets the cursor; move it to the end so typing continues, even when the edit
        // was made mid-text.
        if (text.length() > 0) {
            EditText editText = this.editText;
            editText.setSelection(editText.getText().length());
        }
        // Re-attached before the callback, so any text the callback sets is converted again.
        this.editText.addTextChangedListener(this);
        this.listener.invoke(persianDigits);
    }
}
