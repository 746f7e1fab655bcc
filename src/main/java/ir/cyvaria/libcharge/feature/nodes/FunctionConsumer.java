/*
 * Wraps a one-argument Kotlin function so an Rx stream can call it as a Consumer;
 * NodesViewModelImpl feeds fetch results and errors through it.
 */
package ir.cyvaria.libcharge.feature.nodes;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

// Adapts a Kotlin function to an Rx consumer
final class FunctionConsumer implements Consumer {
    private final Function1 callback;

    FunctionConsumer(Function1 function1) {
        this.callback = function1;
    }

    @Override
    public final void accept(Object obj) {
        // The function's result is dropped after the null check, which throws if the function
        // returns null.
        Object invoke = callback.invoke(obj);
        Intrinsics.checkNotNullExpressionValue(invoke, "invoke(...)");
    }
}
