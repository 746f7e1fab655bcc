/*
 * Handles a finished delivery-status call by logging that it was sent, ignoring the response
 * status and body; INSTANCE keeps no state.
 */
package ir.co.lanraro.cyvaria.service;

import android.util.Log;

import io.reactivex.functions.Consumer;

import retrofit2.Response;

final class SuccessConsumer<T> implements Consumer<Response<Void>> {
        public static final SuccessConsumer INSTANCE = new SuccessConsumer();

        SuccessConsumer() {
        }

        public final void accept(Response<Void> response) {
            Log.i("XXXX", "Sent");
        }
    }
