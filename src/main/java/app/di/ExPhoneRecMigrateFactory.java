package app.di;

import ir.cyvaria.libcore.db.migration.Migration13To14Holder;

import javax.inject.Provider;

/**
 * Provider for the 13-to-14 migration holder. With no dependency besides the module, get() can
 * fail only in the module call itself, never in an upstream provider.
 */
public final class ExPhoneRecMigrateFactory implements Provider<Migration13To14Holder> {
  private final DatabaseModule module;

  public ExPhoneRecMigrateFactory(DatabaseModule module) {
    this.module = module;
  }

  public static ExPhoneRecMigrateFactory create(DatabaseModule module) {
    return new ExPhoneRecMigrateFactory(module);
  }

  public static Migration13To14Holder provideExPhoneRecMigrate(DatabaseModule instance) {
    Migration13To14Holder holder = instance.provideExPhoneRecMigrate();
    // rejects a null result from the module
    dagger.internal.Preconditions.checkNotNullFromProvides(holder);
    return holder;
  }

  @Override
  public Migration13To14Holder get() {
    return provideExPhoneRecMigrate(module);
  }
}
