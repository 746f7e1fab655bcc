package app.di;

import ir.cyvaria.libcore.db.migration.Migration11To12Holder;

import javax.inject.Provider;

/**
 * Provider for the 11-to-12 migration holder. It holds only the module, so get() has no other
 * dependencies and asks the module on each call.
 */
public final class Migration11To12HolderFactory implements Provider<Migration11To12Holder> {
  private final DatabaseModule module;

  public Migration11To12HolderFactory(DatabaseModule module) {
    this.module = module;
  }

  public static Migration11To12HolderFactory create(DatabaseModule module) {
    return new Migration11To12HolderFactory(module);
  }

  public static Migration11To12Holder provideMigration11To12Holder(DatabaseModule instance) {
    Migration11To12Holder holder = instance.provideMigration11To12Holder();
    // rejects a null result from the module
    dagger.internal.Preconditions.checkNotNullFromProvides(holder);
    return holder;
  }

  @Override
  public Migration11To12Holder get() {
    return provideMigration11To12Holder(module);
  }
}
