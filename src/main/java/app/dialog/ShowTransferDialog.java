/*
 * Deferred action for showCardDialog that opens a ConsumeWalletDialog with a WalletConfirmModel, a
 * ConfirmListener, a cancel function and a String-taking callback.
 */
package app.dialog;

import androidx.appcompat.app.AppCompatActivity;
import wallet.ConfirmListener;
import wallet.WalletConfirmModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ShowTransferDialog extends Lambda implements Function0 {
    final AppCompatActivity activity;
    final WalletConfirmModel model;
    /**
     * This is an interface listener rather than a function, unlike the other two callbacks.
     */
    final ConfirmListener confirmListener;
    final Function0 walletCancelListener;
    /**
     * This callback receives a String, per the presenter's Function1 parameter.
     */
    final Function1 increaseBalanceClicked;

    ShowTransferDialog(AppCompatActivity act, WalletConfirmModel model, ConfirmListener confirmListener, Function0 walletCancelListener, Function1 increaseBalanceClicked) {
        super(0);
        this.activity = act;
        this.model = model;
        this.confirmListener = confirmListener;
        this.walletCancelListener = walletCancelListener;
        this.increaseBalanceClicked = increaseBalanceClicked;
    }

    public final void show() {
        // The five values are passed in constructor order. The two function callbacks are raw
        // types, so their order is not checked by the compiler.
        new ConsumeWalletDialog(this.activity, this.model, this.confirmListener, this.walletCancelListener, this.increaseBalanceClicked).show();
    }

    @Override
    public Object invoke() {
        show();
        return Unit.INSTANCE;
    }
}
