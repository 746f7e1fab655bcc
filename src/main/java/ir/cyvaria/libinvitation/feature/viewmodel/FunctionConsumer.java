package ir.cyvaria.libinvitation.feature.viewmodel;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts a one-argument function to Consumer so it can serve as a subscribe callback.
 */
final class FunctionConsumer implements Consumer {
    private final Function1 function;

    @Override
    public final void accept(Object value) {
        Intrinsics.checkNotNullExpressionValue(this.function.invoke(value), "invoke(...)");
    }

    FunctionConsumer(Function1 function) {
        this.function = function;
    }
}
