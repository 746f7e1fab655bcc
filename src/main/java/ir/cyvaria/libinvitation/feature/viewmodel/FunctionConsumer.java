package ir.cyvaria.libinvitation.feature.viewmodel;

import o.c.h0.f;

import q.c0.c.l_2;

/**
 * Adapts a one-argument function to f so it can serve as a subscribe callback.
 */
final class FunctionConsumer implements f {
    private final l_2 function;

    @Override
    public final void accept(Object value) {
        q.c0.d.l_2.d(this.function.invoke(value), "invoke(...)");
    }

    FunctionConsumer(l_2 function) {
        this.function = function;
    }
}
