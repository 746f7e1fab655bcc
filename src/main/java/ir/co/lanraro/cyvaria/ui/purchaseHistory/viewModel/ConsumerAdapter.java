package ir.co.lanraro.cyvaria.ui.purchaseHistory.viewModel;

import io.reactivex.functions.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Lets a Kotlin function be used where an Rx consumer is expected. */
final class ConsumerAdapter<T> implements Consumer<T> {
    @org.jetbrains.annotations.NotNull()
    private final Function1<T, Unit> callback;
    
    ConsumerAdapter(@org.jetbrains.annotations.NotNull()
    Function1<T, Unit> callback) {
        super();
        this.callback = callback;
    }
    
    @java.lang.Override()
    public final void accept(T value) {
        // The Unit result is dropped. An exception from the callback propagates out of accept to
        // the caller.
        callback.invoke(value);
    }
}
