/*
 * Emits a list fixed at construction as a single item and then completes. Every subscription
 * receives the same list instance.
 */
package ir.cyvaria.libcore.db.retry;

import java.util.List;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import kotlin.jvm.internal.Intrinsics;

final class ListSubscriber<T> implements ObservableOnSubscribe {
    final List items;
    ListSubscriber(List items) {
        this.items = items;
    }
    
    @Override
    public final void subscribe(ObservableEmitter it) {
        Intrinsics.checkNotNullParameter(it, "it");
        it.onNext(this.items);
        it.onComplete();
    }

}
