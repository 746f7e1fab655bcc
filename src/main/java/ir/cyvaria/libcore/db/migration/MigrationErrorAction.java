/*
 * Error handler that calls the wrapped callback with false; the Throwable is dropped, so the
 * caller learns only that the migration failed.
 */
package ir.cyvaria.libcore.db.migration;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

final class MigrationErrorAction<T> implements Consumer<Throwable> {
    final Function1 callback;

    MigrationErrorAction(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(Throwable it) {
        this.callback.invoke(Boolean.FALSE);
    }
}
