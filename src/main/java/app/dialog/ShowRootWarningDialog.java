/*
 * Deferred action for showRootWarning that opens a RootWarningDialog for the activity, with no
 * other input.
 */
package app.dialog;

import androidx.appcompat.app.AppCompatActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ShowRootWarningDialog extends Lambda implements Function0 {

    final AppCompatActivity activity;

    ShowRootWarningDialog(AppCompatActivity act) {
        super(0);
        this.activity = act;
    }

    public final void show() {
        // The dialog gets only the activity, so no callback from the caller is involved.
        new RootWarningDialog(this.activity).show();
    }

    @Override
    public Object invoke() {
        show();
        return Unit.INSTANCE;
    }
}
