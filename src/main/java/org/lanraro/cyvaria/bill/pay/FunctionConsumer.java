/*
 * Wraps a Kotlin Function1 as a raw RxJava Consumer, so each value it accepts, such as a Throwable
 * from card loading, is passed to the function and the result is discarded.
 */
package org.lanraro.cyvaria.bill.pay;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

final class FunctionConsumer implements Consumer {
    private final Function1 function;

    FunctionConsumer(Function1 function) {
        this.function = function;
    }

    @Override
    public final void accept(Object value) {
        this.function.invoke(value);
    }
}
