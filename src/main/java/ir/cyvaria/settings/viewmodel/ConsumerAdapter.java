/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer: accept passes each emitted value to
 * the function and throws if the function returns null, so handlers must return Unit.
 */
package ir.cyvaria.settings.viewmodel;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

final class ConsumerAdapter implements Consumer {
    private final Function1 handler;

    ConsumerAdapter(Function1 handler) {
        this.handler = handler;
    }

    @Override
    public final void accept(Object obj) {
        Object invoke = this.handler.invoke(obj);
        Intrinsics.checkNotNullExpressionValue(invoke, "invoke(...)");
    }
}
