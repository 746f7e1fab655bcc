/*
 * Adapts a Kotlin Function1 into an RxJava Consumer, so a Kotlin lambda can receive each emitted
 * value.
 */
package ir.cyvaria.libcharge.feature.purchase.viewModel;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

// Hands each received value to the wrapped function.
final class FunctionConsumer implements Consumer {
    private final Function1 function;

    FunctionConsumer(Function1 function) {
        this.function = function;
    }

    @Override
    public final void accept(Object obj) {
        // A null result throws here; any other result is discarded.
        Intrinsics.checkNotNullExpressionValue(this.function.invoke(obj), "invoke(...)");
    }
}
