/*
 * Deferred action that opens a ConfirmDialog with the accept callback. invoke calls show and
 * returns Unit, which lets the object serve as the Function0 that showOnMainThread posts.
 */
package app.dialog;

import androidx.appcompat.app.AppCompatActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ShowAcceptDialog extends Lambda implements Function0 {
    final AppCompatActivity activity;
    final Function0 onAcceptClicked;

    ShowAcceptDialog(AppCompatActivity act, Function0 onAcceptClicked) {
        // Arity 0 tells the Kotlin Lambda base that this function takes no arguments.
        super(0);
        this.activity = act;
        this.onAcceptClicked = onAcceptClicked;
    }

    public final void show() {
        new ConfirmDialog(this.activity, this.onAcceptClicked).show();
    }

    @Override
    public Object invoke() {
        show();
        return Unit.INSTANCE;
    }
}
