/*
 * Deferred action for showAddressEditDialog that opens an AddressDialog with the profile and
 * callback captured at construction.
 */
package app.dialog;

import androidx.appcompat.app.AppCompatActivity;
import app.prilabex.model.PrilaBexProfile;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ShowAddAddressDialog extends Lambda implements Function0 {
    final AppCompatActivity activity;
    final PrilaBexProfile profile;
    /**
     * Receives a PrilaBexProfile and returns Unit, per the presenter signature.
     */
    final Function1 addAddress;

    ShowAddAddressDialog(AppCompatActivity act, PrilaBexProfile profile, Function1 addAddress) {
        super(0);
        this.activity = act;
        this.profile = profile;
        this.addAddress = addAddress;
    }

    public final void show() {
        // The dialog is built only here, on the main thread after the finishing check, never when
        // the presenter method is called.
        new AddressDialog(this.activity, this.profile, this.addAddress).show();
    }

    @Override
    public Object invoke() {
        show();
        return Unit.INSTANCE;
    }
}
