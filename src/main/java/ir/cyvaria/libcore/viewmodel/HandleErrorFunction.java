/*
 * Kotlin function-reference object bound to a ShowAddCardDialogViewModel. ValidityHandler wraps it
 * in InvokeConsumer as the error callback for the card-list reload, and invoking it passes the
 * Throwable to the model's onError.
 */
package ir.cyvaria.libcore.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class HandleErrorFunction extends FunctionReferenceImpl implements Function1 {
    HandleErrorFunction(ShowAddCardDialogViewModel model) {
        super(1, model, ShowAddCardDialogViewModel.class, "handleError", "handleError(Ljava/lang/Throwable;)V", 0);
    }

    public final void invoke(Throwable p1) {
        Intrinsics.checkNotNullParameter(p1, "p1");
        ((ShowAddCardDialogViewModel) this.receiver).onError(p1);
    }

    @Override
    public Object invoke(Object value) {
        // The untyped Function1 entry point casts the value to Throwable and returns Unit, so a
        // non-Throwable argument fails at the cast.
        this.invoke((Throwable) value);
        return Unit.INSTANCE;
    }
}
