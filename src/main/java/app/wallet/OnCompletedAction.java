package app.wallet;

import io.reactivex.functions.Action;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Forwards the stream's completion to the caller's callback
final class OnCompletedAction implements Action {
    final Function0<Unit> onCompleted;

    OnCompletedAction(Function0<Unit> function0) {
        this.onCompleted = function0;
    }

    /**
     * The callback's return value is discarded.
     */
    public final void run() {
        this.onCompleted.invoke();
    }
}
