package ir.co.lanraro.cyvaria.ui.cardManagement.viewModel;

import o.c.h0.f;

import q.c0.c.Function1;
import q.c0.d.Intrinsics;

/**
 * Lets a Function1 be passed where an f is expected; loadCards uses it to send stream errors to
 * handleError.
 */
final class HandleErrorConsumer implements f {
    private final Function1 action;

    HandleErrorConsumer(Function1 action) {
        this.action = action;
    }

    @Override
    public final void accept(Object t) {
        Intrinsics.d(this.action.invoke(t), "invoke(...)");
    }
}
