package app.di;

import ir.cyvaria.libcore.db.migration.Migration12To13Holder;

import javax.inject.Provider;

/**
 * Provider for the 12-to-13 migration holder. It holds only the module, so every get() has no
 * other dependency to resolve and asks the module again.
 */
public final class Migration12To13HolderFactory implements Provider<Migration12To13Holder> {
  private final DatabaseModule module;

  public Migration12To13HolderFactory(DatabaseModule module) {
    this.module = module;
  }

  public static Migration12To13HolderFactory create(DatabaseModule module) {
    return new Migration12To13HolderFactory(module);
  }

  public static Migration12To13Holder provideMigration12To13Holder(DatabaseModule instance) {
    Migration12To13Holder holder = instance.provideMigration12To13Holder();
    // rejects a null result from the module
    dagger.internal.Preconditions.checkNotNullFromProvides(holder);
    return holder;
  }

  @Override
  public Migration12To13Holder get() {
    return provideMigration12To13Holder(module);
  }
}
