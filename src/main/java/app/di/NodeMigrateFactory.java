package app.di;

import ir.cyvaria.libcore.db.migration.Migration12To13Holder;

import javax.inject.Provider;

/**
 * Provider for the 12-to-13 migration holder. It holds only the module, so every get() has no
 * other dependency to resolve and asks the module again.
 */
public final class NodeMigrateFactory implements Provider<Migration12To13Holder> {
  private final DatabaseModule module;

  public NodeMigrateFactory(DatabaseModule module) {
    this.module = module;
  }

  public static NodeMigrateFactory create(DatabaseModule module) {
    return new NodeMigrateFactory(module);
  }

  public static Migration12To13Holder provideNodeMigrate(DatabaseModule instance) {
    Migration12To13Holder holder = instance.provideNodeMigrate();
    // rejects a null result from the module
    dagger.internal.Preconditions.checkNotNullFromProvides(holder);
    return holder;
  }

  @Override
  public Migration12To13Holder get() {
    return provideNodeMigrate(module);
  }
}
