/*
 * Deferred action for showSelectionDialog that opens an InviteFriendsDialog using only the message
 * from the InviteResponse.
 */
package app.dialog;

import androidx.appcompat.app.AppCompatActivity;
import app.payment.model.InviteResponse;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ShowReportDialog extends Lambda implements Function0 {

    final AppCompatActivity activity;

    final InviteResponse model;

    ShowReportDialog(AppCompatActivity act, InviteResponse model) {
        super(0);
        this.activity = act;
        this.model = model;
    }

    public final void show() {
        // getMessage is called only when show runs, so a null model throws NullPointerException on
        // the main thread at that point.
        new InviteFriendsDialog(this.activity, this.model.getMessage()).show();
    }

    @Override
    public Object invoke() {
        show();
        return Unit.INSTANCE;
    }
}
