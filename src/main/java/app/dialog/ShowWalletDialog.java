/*
 * Deferred action for showDateRangeDialog that opens a ConsumeWalletConfirmDialog with two long
 * bounds and three zero-argument listeners: confirm, cancel and charge.
 */
package app.dialog;

import androidx.appcompat.app.AppCompatActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ShowWalletDialog extends Lambda implements Function0 {
    final AppCompatActivity activity;
    /**
     * Both bounds are stored exactly as given. This class does not order or validate them.
     */
    final long minDate, maxDate;
    final Function0 walletConfirmListener, walletCancelListener, walletChargeListener;

    ShowWalletDialog(AppCompatActivity act, long minDate, long maxDate, Function0 walletConfirmListener, Function0 walletCancelListener, Function0 walletChargeListener) {
        super(0);
        this.activity = act;
        this.minDate = minDate;
        this.maxDate = maxDate;
        this.walletConfirmListener = walletConfirmListener;
        this.walletCancelListener = walletCancelListener;
        this.walletChargeListener = walletChargeListener;
    }

    public final void show() {
        // The three listeners share one raw type, so only their position tells confirm, cancel and
        // charge apart.
        new ConsumeWalletConfirmDialog(this.activity, this.minDate, this.maxDate, this.walletConfirmListener, this.walletCancelListener, this.walletChargeListener).show();
    }

    @Override
    public Object invoke() {
        show();
        return Unit.INSTANCE;
    }
}
