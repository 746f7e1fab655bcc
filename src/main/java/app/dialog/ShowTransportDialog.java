/*
 * Holds a title, text, two button labels and a PaymentListener until the main thread runs it, then
 * opens the dialog with all of them.
 */
package app.dialog;

import androidx.appcompat.app.AppCompatActivity;
import wallet.PaymentListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Deferred action for showAddressDialog. It opens an AcceptDialog2 with caller-supplied
 * title, text and both button labels, unlike ShowConfirmDialog, which reads its labels from
 * resources.
 */
final class ShowTransportDialog extends Lambda implements Function0 {
    final AppCompatActivity activity;
    /**
     * All four strings share one type, so their order in the constructor and in show is not
     * checked by the compiler.
     */
    final String title, text, btnAcceptTitle, btnCancelTitle;
    final PaymentListener transportAcceptListener;

    ShowTransportDialog(AppCompatActivity act, final String title, final String text, final String btnAcceptTitle, final String btnCancelTitle, PaymentListener transportAcceptListener) {
        super(0);
        this.activity = act;
        this.title = title;
        this.text = text;
        this.btnAcceptTitle = btnAcceptTitle;
        this.btnCancelTitle = btnCancelTitle;
        this.transportAcceptListener = transportAcceptListener;
    }

    public final void show() {
        // The order is title, text, accept label, cancel label, then the listener, matching the
        // presenter's parameters one to one.
        new AcceptDialog2(this.activity, this.title, this.text, this.btnAcceptTitle, this.btnCancelTitle, this.transportAcceptListener).show();
    }

    @Override
    public Object invoke() {
        show();
        return Unit.INSTANCE;
    }
}
