package ir.cyvaria.libcore.viewmodel;

import q.Unit;
import q.c0.c.Function1;
import q.c0.d.Intrinsics;
import q.c0.d.j;

/**
 * Error callback for the reload in ValidityHandler. It forwards to onError, and the untyped invoke
 * returns Unit so it fits Function1.
 */
final class HandleErrorFunction extends j implements Function1 {
    HandleErrorFunction(ShowAddCardDialogViewModel model) {
        super(1, model, ShowAddCardDialogViewModel.class, "handleError", "handleError(Ljava/lang/Throwable;)V", 0);
    }

    public final void invoke(Throwable p1) {
        Intrinsics.e(p1, "p1");
        ((ShowAddCardDialogViewModel) this.receiver).onError(p1);
    }

    @Override
    public Object invoke(Object value) {
        this.invoke((Throwable) value);
        return Unit.INSTANCE;
    }
}
