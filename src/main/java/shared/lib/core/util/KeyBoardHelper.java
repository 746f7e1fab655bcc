package shared.lib.core.util;

import android.view.View;

/**
 * The keyboard helper the payment screens hand to their dialogs; hideKeyboard hides the keyboard.
 */
public interface KeyBoardHelper {
    void hideKeyboard(View view);
}
