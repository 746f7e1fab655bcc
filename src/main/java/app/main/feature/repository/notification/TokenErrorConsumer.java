/*
 * Adapts a Kotlin callback into an RxJava error handler: every error reaching accept is reported
 * to the callback as false, discarding the throwable.
 */
package app.main.feature.repository.notification;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

final class TokenErrorConsumer<T>
implements Consumer<Throwable> {
    final Function1 onSent;

    TokenErrorConsumer(Function1 onSent) {
        this.onSent = onSent;
    }

    @Override
    public final
    void
    accept(Throwable throwable) {
        this.onSent.invoke(false);
    }
}
