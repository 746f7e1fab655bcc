package ir.co.lanraro.cyvaria.ui.card.viewmodel;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Lets a Function1 be passed where a Consumer is expected; each accepted value goes straight to it.
 */
final class ValueConsumer implements Consumer {
    private final Function1 action;

    ValueConsumer(Function1 action) {
        this.action = action;
    }

    @Override
    public final void accept(Object t) {
        Intrinsics.checkNotNullExpressionValue(this.action.invoke(t), "invoke(...)");
    }
}
