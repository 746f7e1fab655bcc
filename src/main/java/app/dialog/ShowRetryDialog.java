/*
 * Deferred action for showTwoChoiceDialog that opens an AuthDialog with a retry callback and a
 * change-register-type callback.
 */
package app.dialog;

import androidx.appcompat.app.AppCompatActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ShowRetryDialog extends Lambda implements Function0 {
    final AppCompatActivity activity;
    final Function0 onRetryClick;
    final Function0 onChangeRegisterTypeClick;

    ShowRetryDialog(AppCompatActivity act, Function0 onRetryClick, Function0 onChangeRegisterTypeClick) {
        super(0);
        this.activity = act;
        this.onRetryClick = onRetryClick;
        this.onChangeRegisterTypeClick = onChangeRegisterTypeClick;
    }

    public final void show() {
        // The retry callback goes first and the change-register-type callback second, matching the
        // presenter's parameter order.
        new AuthDialog(this.activity, this.onRetryClick, this.onChangeRegisterTypeClick).show();
    }

    @Override
    public Object invoke() {
        show();
        return Unit.INSTANCE;
    }
}
