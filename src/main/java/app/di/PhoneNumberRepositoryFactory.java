package app.di;

import app.charge.core.TextNormalizer;
import ir.cyvaria.libcore.db.DataBase;
import ir.cyvaria.libcore.db.phonerepository.PhoneNumberRepository;

import javax.inject.Provider;

/**
 * Provider for PhoneNumberRepository. It has the same dependencies as the card factory, a DataBase
 * and a TextNormalizer, and both are resolved on each get().
 */
public final class PhoneNumberRepositoryFactory implements Provider<PhoneNumberRepository> {
  private final DatabaseModule module;

  private final Provider<DataBase> databaseProvider;

  private final Provider<TextNormalizer> securityProvider;

  public PhoneNumberRepositoryFactory(DatabaseModule module, Provider<DataBase> databaseProvider,
      Provider<TextNormalizer> securityProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
    this.securityProvider = securityProvider;
  }

  public static PhoneNumberRepositoryFactory create(DatabaseModule module,
      Provider<DataBase> databaseProvider, Provider<TextNormalizer> securityProvider) {
    return new PhoneNumberRepositoryFactory(module, databaseProvider, securityProvider);
  }

  /**
   * Both arguments go to DatabaseModule.provideLocalAccountService in this order. Their types
   * differ, so a swapped call fails to compile.
   */
  public static PhoneNumberRepository provideLocalAccountService(DatabaseModule instance,
      DataBase database, TextNormalizer securityHelper) {
    PhoneNumberRepository phoneNumberRepository =
        instance.provideLocalAccountService(database, securityHelper);
    // rejects a null result from the module
    dagger.internal.Preconditions.checkNotNullFromProvides(phoneNumberRepository);
    return phoneNumberRepository;
  }

  @Override
  public PhoneNumberRepository get() {
    return provideLocalAccountService(module, databaseProvider.get(), securityProvider.get());
  }
}
