/*
 * Emits once whether the card captured at construction is non-null, then completes. The value is
 * fixed at construction, so every subscriber gets the same answer.
 */
package ir.cyvaria.libcore.db.card;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import ir.cyvaria.libcore.db.entity.Card;

import kotlin.jvm.internal.Intrinsics;

final class CardExistsOnSubscribe<T> implements ObservableOnSubscribe<Boolean> {
    final Card card;

    CardExistsOnSubscribe(Card cardEntity) {
        this.card = cardEntity;
    }

    @Override
    public final void subscribe(ObservableEmitter<Boolean> tVar) {
        Intrinsics.checkNotNullParameter(tVar, "it");
        tVar.onNext(card != null);
        tVar.onComplete();
    }
}
