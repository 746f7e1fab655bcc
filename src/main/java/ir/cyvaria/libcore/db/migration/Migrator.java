/*
 * One migration step; MigrationManager calls migrate on a background thread.
 */
package ir.cyvaria.libcore.db.migration;

public interface Migrator {
    void migrate();
}
