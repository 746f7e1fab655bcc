package app.di;

import ir.cyvaria.libcore.db.migration.Migration13To14Holder;

import javax.inject.Provider;

/**
 * Provider for the 13-to-14 migration holder. With no dependency besides the module, get() can
 * fail only in the module call itself, never in an upstream provider.
 */
public final class Migration13To14HolderFactory implements Provider<Migration13To14Holder> {
  private final DatabaseModule module;

  public Migration13To14HolderFactory(DatabaseModule module) {
    this.module = module;
  }

  public static Migration13To14HolderFactory create(DatabaseModule module) {
    return new Migration13To14HolderFactory(module);
  }

  public static Migration13To14Holder provideMigration13To14Holder(DatabaseModule instance) {
    Migration13To14Holder holder = instance.provideMigration13To14Holder();
    // rejects a null result from the module
    dagger.internal.Preconditions.checkNotNullFromProvides(holder);
    return holder;
  }

  @Override
  public Migration13To14Holder get() {
    return provideMigration13To14Holder(module);
  }
}
