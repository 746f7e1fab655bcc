/*
 * Deferred action for showMessageWithAction that opens a CancelDialog showing the text, with one
 * cancel callback.
 */
package app.dialog;

import androidx.appcompat.app.AppCompatActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ShowCancelDialog extends Lambda implements Function0 {
    final AppCompatActivity activity;
    final String text;
    final Function0 cancelClick;

    ShowCancelDialog(AppCompatActivity act, String text, Function0 cancelClick) {
        super(0);
        this.activity = act;
        this.text = text;
        this.cancelClick = cancelClick;
    }

    public final void show() {
        // The text and callback are forwarded as captured, with no check for null.
        new CancelDialog(this.activity, this.text, this.cancelClick).show();
    }

    @Override
    public Object invoke() {
        show();
        return Unit.INSTANCE;
    }
}
