package ir.co.lanraro.cyvaria.ui.card.viewmodel;

import o.c.h0.f;

import q.c0.c.Function1;
import q.c0.d.Intrinsics;

/**
 * Lets a Function1 be passed where an f is expected; each accepted value goes straight to it.
 */
final class ResultConsumer implements f {
    private final Function1 action;

    ResultConsumer(Function1 action) {
        this.action = action;
    }

    @Override
    public final void accept(Object t) {
        Intrinsics.d(this.action.invoke(t), "invoke(...)");
    }
}
