package app.ui.base;

import androidx.annotation.NonNull;

import kotlin.jvm.functions.Function2;

/**
 * Allows a <pre>(Thread, Throwable) -> Unit</pre> function to be used as an uncaught exception handler.
 */

final class ExceptionHandlerAdapter implements Thread.UncaughtExceptionHandler {
    private final Function2 handler;

    ExceptionHandlerAdapter(Function2 handler) {
        this.handler = handler;
    }

    @Override
    public final void uncaughtException(@NonNull Thread t, @NonNull Throwable e) {
        // Runs on the failing thread, and the function's return value is discarded.
        this.handler.invoke(t, e);
    }
}
