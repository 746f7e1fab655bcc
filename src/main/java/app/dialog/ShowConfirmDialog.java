/*
 * Deferred action for showYesNoDialog that opens an AcceptDialog with the caller's title and text.
 * The two button labels come from string resources.
 */
package app.dialog;

import android.app.Activity;
import androidx.appcompat.app.AppCompatActivity;
import app.charge.base.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ShowConfirmDialog extends Lambda implements Function0 {
    final AppCompatActivity activity;
    final String title, text;
    final Function1 onAcceptClicked;

    ShowConfirmDialog(AppCompatActivity act, final String title, final String text, final Function1<? super Boolean, Unit> onAcceptClicked) {
        super(0);
        this.activity = act;
        this.title = title;
        this.text = text;
        this.onAcceptClicked = onAcceptClicked;
    }

    public final void show() {
        Activity act = this.activity;
        // The labels are read from this activity when show runs on the main thread, so they follow
        // the activity's current resources.
        String okText = act.getString(R.string.str_ok);
        String closeText = this.activity.getString(R.string.str_to_close);
        // The order is title, text, ok label, close label, then the Boolean callback. The two
        // label strings share a type with title and text, so a swap would still compile.
        new AcceptDialog(act, this.title, this.text, okText, closeText, this.onAcceptClicked).show();
    }

    @Override
    public Object invoke() {
        show();
        return Unit.INSTANCE;
    }
}
