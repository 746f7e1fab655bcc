/*
 * Adapts a Kotlin Function1 to an RxJava Consumer. Each accepted item is passed to the function,
 * and a null result makes the null check throw.
 */
package ir.co.lanraro.cyvaria.ui.main;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class FunctionConsumer implements Consumer {
    private final Function1 function;

    FunctionConsumer(Function1 function) {
        this.function = function;
    }

    @Override
    public final void accept(Object obj) {
        Intrinsics.checkNotNullExpressionValue(this.function.invoke(obj), "invoke(...)");
    }
}
