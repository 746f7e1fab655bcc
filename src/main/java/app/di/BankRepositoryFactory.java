package app.di;

import ir.cyvaria.libcore.db.DataBase;
import ir.cyvaria.libcore.db.card.BankRepository;

import javax.inject.Provider;

/**
 * Provider for BankRepository. The DataBase provider is resolved on each get(), not at
 * construction, so the factory can exist before any database is requested.
 */
public final class BankRepositoryFactory implements Provider<BankRepository> {
  private final DatabaseModule module;

  private final Provider<DataBase> databaseProvider;

  public BankRepositoryFactory(DatabaseModule module, Provider<DataBase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public static BankRepositoryFactory create(DatabaseModule module, Provider<DataBase> databaseProvider) {
    return new BankRepositoryFactory(module, databaseProvider);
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
