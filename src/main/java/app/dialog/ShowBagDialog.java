/*
 * Deferred action for showEditDialog that opens a ProductCountDialog for one product with the
 * four-argument bag callback.
 */
package app.dialog;

import androidx.appcompat.app.AppCompatActivity;
import app.prilabex.model.Product;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

final class ShowBagDialog extends Lambda implements Function0 {
    final AppCompatActivity activity;
    final Product item;
    final Function4 bagCallBack;

    ShowBagDialog(AppCompatActivity act, Product item, Function4 bagCallBack) {
        super(0);
        this.activity = act;
        this.item = item;
        this.bagCallBack = bagCallBack;
    }

    public final void show() {
        // The Function4 reaches ProductCountDialog unchanged and untyped, so its argument types
        // are checked only by the presenter signature.
        new ProductCountDialog(this.activity, this.item, this.bagCallBack).show();
    }

    @Override
    public Object invoke() {
        show();
        return Unit.INSTANCE;
    }
}
