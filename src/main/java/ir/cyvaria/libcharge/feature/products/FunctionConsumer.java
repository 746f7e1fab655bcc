/*
 * Lets a Kotlin one-argument function act as an RxJava Consumer by running the function on each
 * value it accepts.
 */
package ir.cyvaria.libcharge.feature.products;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/* Adapts a Kotlin function to an Rx consumer. */
final class FunctionConsumer implements Consumer {
    final private Function1 function;

    FunctionConsumer(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final void accept(Object obj) {
        // The function's result is thrown away, but a null result throws a NullPointerException.
        Intrinsics.checkNotNullExpressionValue(this.function.invoke(obj), "invoke(...)");
    }
}
