package app.di;

import ir.cyvaria.libcore.db.migration.Migration11To12Holder;

import javax.inject.Provider;

/**
 * Provider for the 11-to-12 migration holder. It holds only the module, so get() has no other
 * dependencies and asks the module on each call.
 */
public final class ExMigrateFactory implements Provider<Migration11To12Holder> {
  private final DatabaseModule module;

  public ExMigrateFactory(DatabaseModule module) {
    this.module = module;
  }

  public static ExMigrateFactory create(DatabaseModule module) {
    return new ExMigrateFactory(module);
  }

  public static Migration11To12Holder provideExMigrate(DatabaseModule instance) {
    Migration11To12Holder holder = instance.provideExMigrate();
    // rejects a null result from the module
    dagger.internal.Preconditions.checkNotNullFromProvides(holder);
    return holder;
  }

  @Override
  public Migration11To12Holder get() {
    return provideExMigrate(module);
  }
}
