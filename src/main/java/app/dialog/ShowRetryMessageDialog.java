/*
 * Deferred action for showAcceptDialog that opens a RetryDialog with the caller's text,
 * close-button choice, retry callback and close callback.
 */
package app.dialog;

import androidx.appcompat.app.AppCompatActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ShowRetryMessageDialog extends Lambda implements Function0 {
    final AppCompatActivity activity;
    final String text;
    final boolean showCloseButton;
    final Function0 onRetryButtonClicked;
    final Function0 onCloseClick;

    ShowRetryMessageDialog(AppCompatActivity act, String text, boolean showCloseButton, Function0 onRetryButtonClicked, Function0 onCloseClick) {
        super(0);
        this.activity = act;
        this.text = text;
        this.showCloseButton = showCloseButton;
        this.onRetryButtonClicked = onRetryButtonClicked;
        this.onCloseClick = onCloseClick;
    }

    public final void show() {
        // The first flag is always false here. ShowTextDialog opens the same RetryDialog with it
        // true, no close button and a no-op retry callback.
        new RetryDialog(this.activity, false, this.text, this.showCloseButton, this.onRetryButtonClicked, this.onCloseClick).show();
    }

    @Override
    public Object invoke() {
        show();
        return Unit.INSTANCE;
    }
}
