/*
 * Deferred action for showChargeDialog that opens a CardRemoveDialog for one card entity, with a
 * String-to-Integer mapper and an accept callback.
 */
package app.dialog;

import androidx.appcompat.app.AppCompatActivity;
import ir.cyvaria.libcore.db.entity.Card;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ShowCardDetailDialog extends Lambda implements Function0 {
    final AppCompatActivity activity;
    final Card cardEntity;
    final Function1 resMapper;
    final Function0 onAcceptClicked;

    ShowCardDetailDialog(AppCompatActivity act, Card cardEntity, Function1 resMapper, Function0 onAcceptClicked) {
        super(0);
        this.activity = act;
        this.cardEntity = cardEntity;
        this.resMapper = resMapper;
        this.onAcceptClicked = onAcceptClicked;
    }

    public final void show() {
        // All three values go to CardRemoveDialog positionally and unchanged, together with the
        // activity.
        new CardRemoveDialog(this.activity, this.cardEntity, this.resMapper, this.onAcceptClicked).show();
    }

    @Override
    public Object invoke() {
        show();
        return Unit.INSTANCE;
    }
}
