/*
 * Completion handler that calls the wrapped callback with true once the migration Completable
 * finishes.
 */
package ir.cyvaria.libcore.db.migration;

import io.reactivex.functions.Action;

import kotlin.jvm.functions.Function1;

final class MigrationDoneAction implements Action {
    final Function1 callback;

    MigrationDoneAction(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        this.callback.invoke(Boolean.TRUE);
    }
}
