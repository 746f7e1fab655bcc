package app.di;

import app.charge.core.TextNormalizer;
import ir.cyvaria.libcore.db.DataBase;
import ir.cyvaria.libcore.db.card.CardRepository;

import javax.inject.Provider;

/**
 * Provider for CardRepository. It needs a DataBase and a TextNormalizer, which are resolved in
 * that order on every get().
 */
public final class CardRepositoryFactory implements Provider<CardRepository> {
  private final DatabaseModule module;

  private final Provider<DataBase> databaseProvider;

  private final Provider<TextNormalizer> securityProvider;

  public CardRepositoryFactory(DatabaseModule module, Provider<DataBase> databaseProvider,
      Provider<TextNormalizer> securityProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
    this.securityProvider = securityProvider;
  }

  public static CardRepositoryFactory create(DatabaseModule module,
      Provider<DataBase> databaseProvider, Provider<TextNormalizer> securityProvider) {
    return new CardRepositoryFactory(module, databaseProvider, securityProvider);
  }

  /**
   * Arguments go straight through to DatabaseModule.provideLocalCardService in the same order. The
   * module receives resolved objects, never providers.
   */
  public static CardRepository provideLocalCardService(DatabaseModule instance,
      DataBase database, TextNormalizer securityHelper) {
    CardRepository cardRepository = instance.provideLocalCardService(database, securityHelper);
    // rejects a null result from the module
    dagger.internal.Preconditions.checkNotNullFromProvides(cardRepository);
    return cardRepository;
  }

  @Override
  public CardRepository get() {
    return provideLocalCardService(module, databaseProvider.get(), securityProvider.get());
  }
}
