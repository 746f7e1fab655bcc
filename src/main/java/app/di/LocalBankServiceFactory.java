package app.di;

import ir.cyvaria.libcore.db.DataBase;
import ir.cyvaria.libcore.db.card.BankRepository;

import javax.inject.Provider;

/**
 * Provider for BankRepository. The DataBase provider is resolved on each get(), not at
 * construction, so the factory can exist before any database is requested.
 */
public final class LocalBankServiceFactory implements Provider<BankRepository> {
  private final DatabaseModule module;

  private final Provider<DataBase> databaseProvider;

  public LocalBankServiceFactory(DatabaseModule module, Provider<DataBase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public static LocalBankServiceFactory create(DatabaseModule module, Provider<DataBase> databaseProvider) {
    return new LocalBankServiceFactory(module, databaseProvider);
  }

  public static BankRepository provideLocalBankService(DatabaseModule instance, DataBase database) {
    BankRepository bankRepository = instance.provideLocalBankService(database);
    // rejects a null result from the module
    dagger.internal.Preconditions.checkNotNullFromProvides(bankRepository);
    return bankRepository;
  }

  @Override
  public BankRepository get() {
    return provideLocalBankService(module, databaseProvider.get());
  }
}
