/*
 * Deferred action for showOptionDialog that opens an InformationDialog with the whole FcmMessage,
 * not just its text.
 */
package app.dialog;

import androidx.appcompat.app.AppCompatActivity;
import app.fcm.model.FcmMessage;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ShowFcmMessageDialog extends Lambda implements Function0 {

    final AppCompatActivity activity;

    final FcmMessage fcmMessage;

    ShowFcmMessageDialog(AppCompatActivity act, FcmMessage fcmMessage) {
        super(0);
        this.activity = act;
        this.fcmMessage = fcmMessage;
    }

    public final void show() {
        // The message object is passed as captured, with none of its fields read here.
        new InformationDialog(this.activity, this.fcmMessage).show();
    }

    @Override
    public Object invoke() {
        show();
        return Unit.INSTANCE;
    }
}
