/*
 * Supplies an observable source that fails at once: each subscriber gets an IOException through
 * onError and never receives a PayResponse. One shared INSTANCE serves every use.
 */
package app.payment.purchase;

import java.io.IOException;

import app.payment.model.PayResponse;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

final class BillWalletErrorSource<T>
implements ObservableOnSubscribe<PayResponse> {
    public static final BillWalletErrorSource INSTANCE = new BillWalletErrorSource();

    BillWalletErrorSource() {
    }

    @Override
    public final void subscribe(ObservableEmitter<PayResponse> emitter) {
        emitter.onError(new IOException());
    }
}
