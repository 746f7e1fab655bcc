package app.charge.core;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import shared.lib.core.util.KeyBoardHelper;

/**
 * Hides the soft keyboard shown for the given view.
 */
public final class DefaultKeyBoardHelper implements KeyBoardHelper {
    @Override
    public void hideKeyboard(View view) {
        if (view == null) return;
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
