/*
 * Contract for queuing Migrator steps, running them with a success-flag callback, and cancelling.
 */
package ir.cyvaria.libcore.db.migration;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface MigrationRunner {
    void addMigrator(Migrator migrator);

    void cancel();

    void runMigrations(Function1<? super Boolean, Unit> migrationDoneCallback);
}
