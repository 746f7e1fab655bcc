/*
 * Deferred action for showProgressDialog that opens a CloseDialog for the activity.
 */
package app.dialog;

import androidx.appcompat.app.AppCompatActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ShowWaitDialog extends Lambda implements Function0 {

    final AppCompatActivity activity;

    ShowWaitDialog(AppCompatActivity act) {
        super(0);
        this.activity = act;
    }

    public final void show() {
        // A new dialog is created on every call, and no reference to it is kept here.
        new CloseDialog(this.activity).show();
    }

    @Override
    public Object invoke() {
        show();
        return Unit.INSTANCE;
    }
}
