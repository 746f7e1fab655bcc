/*
 * Deferred action for showCardSelector that opens a SelectCardDialog over the given card list,
 * with a select callback and an add-card callback.
 */
package app.dialog;

import androidx.appcompat.app.AppCompatActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.List;

final class ShowBankCardsDialog extends Lambda implements Function0 {
    final AppCompatActivity activity;
    final Function1 resMapper;
    /**
     * This holds the caller's list itself, not a copy, so edits made before invoke runs are
     * visible to the dialog.
     */
    final List cards;
    final Function1 onSelectClicked;
    final Function0 onAddCardClicked;

    ShowBankCardsDialog(AppCompatActivity act, Function1 resMapper, List cards, Function1 onSelectClicked, Function0 onAddCardClicked) {
        super(0);
        this.activity = act;
        this.resMapper = resMapper;
        this.cards = cards;
        this.onSelectClicked = onSelectClicked;
        this.onAddCardClicked = onAddCardClicked;
    }

    public final void show() {
        // Both callbacks are forwarded unchanged; one receives a Card and the other takes no
        // arguments.
        new SelectCardDialog(this.activity, this.resMapper, this.cards, this.onSelectClicked, this.onAddCardClicked).show();
    }

    @Override
    public Object invoke() {
        show();
        return Unit.INSTANCE;
    }
}
