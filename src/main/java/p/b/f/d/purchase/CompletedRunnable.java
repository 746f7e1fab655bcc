/*
 * Adapts a Kotlin no-argument callback into an RxJava Action, so each run call invokes the
 * callback once and ignores its return value.
 */
package p.b.f.d.purchase;

import io.reactivex.functions.Action;

import kotlin.jvm.functions.Function0;

final class CompletedRunnable
implements Action {
    final Function0 onCompleted;

    CompletedRunnable(Function0 onCompleted) {
        this.onCompleted = onCompleted;
    }

    @Override
    public final void run() {
        this.onCompleted.invoke();
    }
}
