/*
 * Emits the list given at construction as a single item, then completes. Every subscriber receives
 * that same list reference.
 */
package ir.cyvaria.libcore.db.card;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

final class CardListOnSubscribe<T> implements ObservableOnSubscribe<List<T>> {
    final List cards;

    CardListOnSubscribe(List list) {
        this.cards = list;
    }

    @Override
    public final void subscribe(ObservableEmitter<List<T>> tVar) {
        Intrinsics.checkNotNullParameter(tVar, "it");
        tVar.onNext(cards);
        tVar.onComplete();
    }
}
