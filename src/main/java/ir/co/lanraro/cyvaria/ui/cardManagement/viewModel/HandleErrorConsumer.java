package ir.co.lanraro.cyvaria.ui.cardManagement.viewModel;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Lets a Function1 be passed where a Consumer is expected; loadCards uses it to send stream errors to
 * handleError.
 */
final class HandleErrorConsumer implements Consumer {
    private final Function1 action;

    HandleErrorConsumer(Function1 action) {
        this.action = action;
    }

    @Override
    public final void accept(Object t) {
        Intrinsics.checkNotNullExpressionValue(this.action.invoke(t), "invoke(...)");
    }
}
