/*
 * Deferred action for showAddCardDialog that holds the view model, helpers and callbacks until the
 * main thread runs it, then builds an AddCardDialog from them.
 */
package app.dialog;

import androidx.appcompat.app.AppCompatActivity;
import shared.lib.core.util.KeyBoardHelper;
import ir.cyvaria.libcore.viewmodel.ShowAddCardDialogViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class ShowAddCardDialog extends Lambda implements Function0 {
    final AppCompatActivity activity;
    final ShowAddCardDialogViewModel showAddCardDialogViewModel;
    /**
     * resMapper maps a String to an Integer and panHelper maps a String to a Bank, as the
     * presenter's signature declares.
     */
    final Function1 resMapper;
    final Function1 panHelper;
    final KeyBoardHelper keyBoardHelper;
    /**
     * Per the presenter signature it takes a String and a BankCardView.OnValidateListener and
     * returns Unit, so any outcome has to go through the callback.
     */
    final Function2 isCardNumberValid;
    /**
     * This is a Function0 whose return value is unused here.
     */
    final Function0 addCardCancelListener;

    ShowAddCardDialog(AppCompatActivity act, ShowAddCardDialogViewModel showAddCardDialogViewModel, Function1 resMapper, Function1 panHelper, KeyBoardHelper keyBoardHelper, Function2 isCardNumberValid, Function0 addCardCancelListener) {
        super(0);
        this.activity = act;
        this.showAddCardDialogViewModel = showAddCardDialogViewModel;
        this.resMapper = resMapper;
        this.panHelper = panHelper;
        this.keyBoardHelper = keyBoardHelper;
        this.isCardNumberValid = isCardNumberValid;
        this.addCardCancelListener = addCardCancelListener;
    }

    public final void show() {
        // AddCardDialog takes these seven values positionally, and three of them are functions, so
        // swapping resMapper and panHelper would still compile. Keep this order matched to the
        // presenter's parameters.
        new AddCardDialog(this.activity, this.showAddCardDialogViewModel, this.resMapper, this.panHelper, this.keyBoardHelper, this.isCardNumberValid, this.addCardCancelListener).show();
    }

    @Override
    public Object invoke() {
        show();
        return Unit.INSTANCE;
    }
}
