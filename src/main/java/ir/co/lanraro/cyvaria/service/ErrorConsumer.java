/*
 * Logs at info level the message of a failed delivery-status call; the single shared INSTANCE
 * keeps no state.
 */
package ir.co.lanraro.cyvaria.service;

import android.util.Log;

import io.reactivex.functions.Consumer;

final class ErrorConsumer<T> implements Consumer<Throwable> {
        public static final ErrorConsumer INSTANCE = new ErrorConsumer();

        ErrorConsumer() {
        }

        public final void accept(Throwable error) {
            Log.i("XXXX", "Not Sent " + error.getMessage());
        }
    }
