/*
 * Deferred action for showMessage that opens a GeneralErrorDialog with the given message text.
 */
package app.dialog;

import androidx.appcompat.app.AppCompatActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ShowErrorDialog extends Lambda implements Function0 {
    final AppCompatActivity activity;
    final String message;

    ShowErrorDialog(AppCompatActivity act, String message) {
        super(0);
        this.activity = act;
        this.message = message;
    }

    public final void show() {
        // This uses GeneralErrorDialog, not the MessageDialog behind showGeneralDialog.
        new GeneralErrorDialog(this.activity, this.message).show();
    }

    @Override
    public Object invoke() {
        show();
        return Unit.INSTANCE;
    }
}
