/*
 * Adapts a Kotlin no-argument function to an RxJava Action, so a lambda returning Unit can serve
 * as a completion callback; run calls it and throws if it returns null.
 */
package ir.cyvaria.settings.viewmodel;

import io.reactivex.functions.Action;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

final class ActionRunnable implements Action {
    private final Function0 action;

    ActionRunnable(Function0 action) {
        this.action = action;
    }

    @Override
    public final void run() {
        Object result = this.action.invoke();
        Intrinsics.checkNotNullExpressionValue(result, "invoke(...)");
    }
}
