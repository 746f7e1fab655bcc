/*
 * Deferred action for showInputDialog that opens a PasswordDialog with a KeyBoardHelper and two
 * callbacks: one takes a Boolean, the other a String.
 */
package app.dialog;

import androidx.appcompat.app.AppCompatActivity;
import shared.lib.core.util.KeyBoardHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ShowPasswordDialog extends Lambda implements Function0 {
    final AppCompatActivity activity;
    final KeyBoardHelper keyBoardHelper;
    /**
     * The Boolean callback, kept apart from the String one below.
     */
    final Function1 onButtonClicked;
    final Function1 passwordReadyListener;

    ShowPasswordDialog(AppCompatActivity act, KeyBoardHelper keyBoardHelper, Function1<? super Boolean, Unit> onButtonClicked, Function1<? super String, Unit> passwordReadyListener) {
        super(0);
        this.activity = act;
        this.keyBoardHelper = keyBoardHelper;
        this.onButtonClicked = onButtonClicked;
        this.passwordReadyListener = passwordReadyListener;
    }

    public final void show() {
        // Both callbacks are raw Function1 here, so their order against PasswordDialog's
        // parameters is the only thing keeping them apart.
        new PasswordDialog(this.activity, this.keyBoardHelper, this.onButtonClicked, this.passwordReadyListener).show();
    }

    @Override
    public Object invoke() {
        show();
        return Unit.INSTANCE;
    }
}
