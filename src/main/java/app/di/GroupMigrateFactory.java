/*
 * Supplies the MigrationRunner bound by DatabaseModule.provideGroupMigrate, which takes no
 * arguments, so this factory holds only the module and asks it again on every get().
 */
package app.di;

import ir.cyvaria.libcore.db.migration.MigrationRunner;

import javax.inject.Provider;

public final class GroupMigrateFactory implements Provider<MigrationRunner> {
  private final DatabaseModule module;

  public GroupMigrateFactory(DatabaseModule module) {
    this.module = module;
  }

  public static GroupMigrateFactory create(DatabaseModule module) {
    return new GroupMigrateFactory(module);
  }

  public static MigrationRunner provideGroupMigrate(DatabaseModule instance) {
    MigrationRunner migrationRunner = instance.provideGroupMigrate();
    // rejects a null result from the module
    dagger.internal.Preconditions.checkNotNullFromProvides(migrationRunner);
    return migrationRunner;
  }

  @Override
  public MigrationRunner get() {
    // Nothing is cached here; each call goes straight to the module.
    return provideGroupMigrate(module);
  }
}
