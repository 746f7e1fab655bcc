/*
 * Supplies the Room DataBase by pulling a Context and the three migration holders from their
 * providers and passing them to DatabaseModule.provideDataBase. Each get builds a new database
 * object. CoreComponentImpl wraps this factory in DoubleCheck, so within one component the
 * database is built once and shared by every repository and service that reads it.
 */
package app.di;

import android.content.Context;

import ir.cyvaria.libcore.db.DataBase;
import ir.cyvaria.libcore.db.migration.Migration11To12Holder;
import ir.cyvaria.libcore.db.migration.Migration12To13Holder;
import ir.cyvaria.libcore.db.migration.Migration13To14Holder;

import javax.inject.Provider;

public final class DataBaseFactory implements Provider {

  private final DatabaseModule databaseModule;

  private final Provider<Context> contextProvider;

  private final Provider<Migration11To12Holder> migration11To12Provider;

  private final Provider<Migration12To13Holder> migration12To13Provider;

  private final Provider<Migration13To14Holder> migration13To14Provider;

  public DataBaseFactory(DatabaseModule databaseModuleParam,
      Provider<Context> contextProviderParam,
      Provider<Migration11To12Holder> migration11To12ProviderParam,
      Provider<Migration12To13Holder> migration12To13ProviderParam,
      Provider<Migration13To14Holder> migration13To14ProviderParam) {
    databaseModule = databaseModuleParam;
    contextProvider = contextProviderParam;
    migration11To12Provider = migration11To12ProviderParam;
    migration12To13Provider = migration12To13ProviderParam;
    migration13To14Provider = migration13To14ProviderParam;
  }

  public static DataBaseFactory create(DatabaseModule databaseModuleParam,
      Provider<Context> contextProviderParam,
      Provider<Migration11To12Holder> migration11To12ProviderParam,
      Provider<Migration12To13Holder> migration12To13ProviderParam,
      Provider<Migration13To14Holder> migration13To14ProviderParam) {
    return new DataBaseFactory(databaseModuleParam, contextProviderParam,
        migration11To12ProviderParam, migration12To13ProviderParam, migration13To14ProviderParam);
  }

  public static DataBase provideDataBase(DatabaseModule instance, Context ctx,
      Migration11To12Holder nodeMigrate, Migration12To13Holder exMigrate,
      Migration13To14Holder exPhoneRecMigratory) {
    DataBase base = instance.provideDataBase(ctx, nodeMigrate, exMigrate, exPhoneRecMigratory);
    // Rejects a null database with NullPointerException before it reaches any caller.
    dagger.internal.Preconditions.checkNotNullFromProvides(base);
    return base;
  }

  @Override
  public DataBase get() {
    // All four providers are read before the module runs, so the context and every holder are
    // created, or fetched from their caches, before the database is built.
    return provideDataBase(databaseModule, contextProvider.get(), migration11To12Provider.get(), migration12To13Provider.get(), migration13To14Provider.get());
  }
}
