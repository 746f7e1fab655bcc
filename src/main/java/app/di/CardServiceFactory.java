package app.di;

import android.content.Context;

import ir.cyvaria.libcore.db.card.CardRepository;
import ir.cyvaria.libcore.db.migration.LocalCardDbHelper;

import javax.inject.Provider;

/**
 * Raw Provider type, so get() can return LocalCardDbHelper. Despite the class name, what it yields
 * is DatabaseModule.provideCardLoader's result.
 */
public final class CardServiceFactory implements Provider {

  private final DatabaseModule databaseModule;

  private final Provider<Context> contextProvider;

  private final Provider<CardRepository> cardRepositoryProvider;

  public CardServiceFactory(DatabaseModule databaseModuleParam,
      Provider<Context> contextProviderParam,
      Provider<CardRepository> cardRepositoryProviderParam) {
    databaseModule = databaseModuleParam;
    contextProvider = contextProviderParam;
    cardRepositoryProvider = cardRepositoryProviderParam;
  }

  public static CardServiceFactory create(DatabaseModule databaseModuleParam,
      Provider<Context> contextProviderParam,
      Provider<CardRepository> cardRepositoryProviderParam) {
    return new CardServiceFactory(databaseModuleParam, contextProviderParam,
        cardRepositoryProviderParam);
  }

  /**
   * Calls provideCardLoader, not a method named provideCardService. Here the CardRepository is
   * passed as localCardService.
   */
  public static LocalCardDbHelper provideCardService(DatabaseModule instance, Context ctx,
      CardRepository localCardService) {
    LocalCardDbHelper helper = instance.provideCardLoader(ctx, localCardService);
    dagger.internal.Preconditions.checkNotNullFromProvides(helper);
    return helper;
  }

  /**
   * Resolves the context and the card repository on every call. The card repository provider must
   * therefore be set before this factory is used.
   */
  @Override
  public LocalCardDbHelper get() {
    return provideCardService(databaseModule, contextProvider.get(), cardRepositoryProvider.get());
  }
}
