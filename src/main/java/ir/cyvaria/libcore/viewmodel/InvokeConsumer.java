/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer, so each accepted item is passed to
 * it and the result is dropped.
 */
package ir.cyvaria.libcore.viewmodel;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

final class InvokeConsumer
        implements Consumer {
    private final Function1 function;

    InvokeConsumer(Function1 invokable) {
        this.function = invokable;
    }

    @Override
    public final void accept(Object object) {
        this.function.invoke(object);
    }
}
