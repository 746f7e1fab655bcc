/*
 * Deferred action for showCancelDialog that opens a RetryDialog showing the text, with only the
 * close callback wired to the caller.
 */
package app.dialog;

import androidx.appcompat.app.AppCompatActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ShowTextDialog extends Lambda implements Function0 {
    final AppCompatActivity activity;
    final String text;
    final Function0 onCloseClick;

    ShowTextDialog(AppCompatActivity act, String text, Function0 onCloseClick) {
        super(0);
        this.activity = act;
        this.text = text;
        this.onCloseClick = onCloseClick;
    }

    public final void show() {
        // The first flag is true, showCloseButton is false and NoOpAction fills the retry slot, so
        // the retry action does nothing.
        new RetryDialog(this.activity, true, this.text, false, NoOpAction.INSTANCE, this.onCloseClick).show();
    }

    @Override
    public Object invoke() {
        show();
        return Unit.INSTANCE;
    }
}
