/*
 * Deferred action for showGeneralDialog, and through it for showLoginRequired and showRules, that
 * opens a MessageDialog with the given text.
 */
package app.dialog;

import androidx.appcompat.app.AppCompatActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ShowMessageDialog extends Lambda implements Function0 {
    final AppCompatActivity activity;
    final String text;

    ShowMessageDialog(AppCompatActivity act, String text) {
        super(0);
        this.activity = act;
        this.text = text;
    }

    public final void show() {
        // null is always passed in the second slot, so callers cannot supply a value there.
        new MessageDialog(this.activity, null, this.text).show();
    }

    @Override
    public Object invoke() {
        show();
        return Unit.INSTANCE;
    }
}
