/*
 * Deferred action for showNetworkError that opens a MessageDialog showing the network error string
 * from resources.
 */
package app.dialog;

import android.app.Activity;
import androidx.appcompat.app.AppCompatActivity;
import app.charge.base.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ShowNetworkErrorDialog extends Lambda implements Function0 {
    final AppCompatActivity activity;

    ShowNetworkErrorDialog(AppCompatActivity act) {
        super(0);
        this.activity = act;
    }

    public final void show() {
        Activity act = this.activity;
        // The string is resolved only when show runs, after the finishing check, not when the
        // presenter was called.
        String errorText = act.getString(R.string.str_network_error);
        new MessageDialog(act, null, errorText).show();
    }

    @Override
    public Object invoke() {
        show();
        return Unit.INSTANCE;
    }
}
