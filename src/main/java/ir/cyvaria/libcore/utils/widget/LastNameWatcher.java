package ir.cyvaria.libcore.utils.widget;

import android.text.Editable;
import android.text.TextWatcher;

import q.w;

public final class LastNameWatcher implements TextWatcher {

    private final q.c0.c.l_2<String, w> listener;

    public LastNameWatcher(q.c0.c.l_2<? super String, w> lastName) {
        q.c0.d.l_2.e(lastName, "lastName");
        this.listener = (q.c0.c.l_2<String, w>) lastName;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Reports the full current text on every change, including when it becomes empty; the text
        // itself is never altered.
        this.listener.invoke(String.valueOf(charSequence));
    }
}
