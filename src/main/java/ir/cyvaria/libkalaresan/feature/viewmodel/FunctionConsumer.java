/*
 * Wraps a Kotlin Function1 as an RxJava Consumer: each accepted value is passed to the function
 * and the result discarded, except that a null result throws NullPointerException.
 */
package ir.cyvaria.libkalaresan.feature.viewmodel;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

final class FunctionConsumer implements Consumer {
    private final Function1 function;

    FunctionConsumer(Function1 function) {
        this.function = function;
    }

    @Override
    public final void accept(Object value) {
        Object invoke = this.function.invoke(value);
        Intrinsics.checkNotNullExpressionValue(invoke, "invoke(...)");
    }
}
