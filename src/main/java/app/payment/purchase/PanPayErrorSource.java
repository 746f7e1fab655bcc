/*
 * Provides a source that always errors: subscribing triggers onError with a bare IOException and
 * no PayResponse, via a single shared INSTANCE.
 */
package app.payment.purchase;

import java.io.IOException;

import app.payment.model.PayResponse;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

final class PanPayErrorSource<T>
implements ObservableOnSubscribe<PayResponse> {
    public static final PanPayErrorSource INSTANCE = new PanPayErrorSource();

    PanPayErrorSource() {
    }

    @Override
    public final void subscribe(ObservableEmitter<PayResponse> emitter) {
        emitter.onError(new IOException());
    }
}
