package ir.cyvaria.libcore.db.migration;

import o.c.h0.Action;

import q.c0.c.Function1;

final class MigrationDoneAction implements Action {
    final Function1 callback;

    MigrationDoneAction(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Reports success to the caller.
        this.callback.invoke(Boolean.TRUE);
    }
}
