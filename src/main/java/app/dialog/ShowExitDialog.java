/*
 * Deferred action for showRetryDialog and showExitConfirm that opens an ExitConfirmDialog with the
 * exit callback.
 */
package app.dialog;

import androidx.appcompat.app.AppCompatActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ShowExitDialog extends Lambda implements Function0 {

    final AppCompatActivity activity;

    final Function0 onExitClicked;

    ShowExitDialog(AppCompatActivity act, Function0 onExitClicked) {
        super(0);
        this.activity = act;
        this.onExitClicked = onExitClicked;
    }

    public final void show() {
        // Both presenter entry points end here, so changes to this dialog affect both of them.
        new ExitConfirmDialog(this.activity, this.onExitClicked).show();
    }

    @Override
    public Object invoke() {
        show();
        return Unit.INSTANCE;
    }
}
