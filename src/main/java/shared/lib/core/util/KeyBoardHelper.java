package shared.lib.core.util;

import app.charge.core.ViewCallback;

/**
 * The keyboard helper the payment screens hand to their dialogs; onView hides the keyboard.
 */
public interface KeyBoardHelper extends ViewCallback {
}
