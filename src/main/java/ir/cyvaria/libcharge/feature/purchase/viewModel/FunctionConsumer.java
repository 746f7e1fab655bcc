package ir.cyvaria.libcharge.feature.purchase.viewModel;

import o.c.h0.f;

import q.c0.c.l_2;

// Hands each received value to the wrapped function.
final class FunctionConsumer implements f {
    private final l_2 function;

    FunctionConsumer(l_2 function) {
        this.function = function;
    }

    @Override
    public final void accept(Object obj) {
        q.c0.d.l_2.d(this.function.invoke(obj), "invoke(...)");
    }
}
