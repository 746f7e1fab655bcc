/*
 * A shared RxJava Consumer that discards every Throwable it receives, so subscriptions using it
 * drop their errors silently.
 */
package ir.co.lanraro.cyvaria.ui.main;

import io.reactivex.functions.Consumer;

final class EmptyErrorConsumer<T> implements Consumer<Throwable> {
    public static final EmptyErrorConsumer INSTANCE = new EmptyErrorConsumer<>();

    @Override
    public final void accept(Throwable th) {
    }
}
