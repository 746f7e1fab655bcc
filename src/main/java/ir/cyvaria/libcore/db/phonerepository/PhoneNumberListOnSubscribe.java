/*
 * Emits the phone-number list given at construction as one item, then completes. Each subscriber
 * gets that same list, so its contents are fixed when the Observable is created.
 */
package ir.cyvaria.libcore.db.phonerepository;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

final class PhoneNumberListOnSubscribe<T> implements ObservableOnSubscribe<List<T>> {
    final List phoneNumbers;

    PhoneNumberListOnSubscribe(List list) {
        this.phoneNumbers = list;
    }

    @Override
    public final void subscribe(ObservableEmitter<List<T>> tVar) {
        Intrinsics.checkNotNullParameter(tVar, "it");
        tVar.onNext(phoneNumbers);
        tVar.onComplete();
    }
}
