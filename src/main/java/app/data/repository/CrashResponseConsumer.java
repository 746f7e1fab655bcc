/*
 * Passes each crash-report response first to the LiveData and then to the callback, so observers
 * already hold the value when onSuccess runs. It is used from the main thread through
 * applySchedulers.
 */
package app.data.repository;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

import retrofit2.Response;

final class CrashResponseConsumer<T> implements Consumer<Response<Void>> {
    final MutableLiveData liveData;
    final Function1 onSuccess;

    CrashResponseConsumer(MutableLiveData liveData, Function1 onSuccess) {
        this.liveData = liveData;
        this.onSuccess = onSuccess;
    }

    @Override
    public final void accept(Response<Void> it) {
        liveData.setValue(it);
        onSuccess.invoke(it);
    }
}
