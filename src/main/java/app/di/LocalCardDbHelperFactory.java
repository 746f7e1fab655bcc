package app.di;

import android.content.Context;

import ir.cyvaria.libcore.db.card.CardRepository;
import ir.cyvaria.libcore.db.migration.LocalCardDbHelper;

import javax.inject.Provider;

/**
 * Raw Provider type, so get() can return the LocalCardDbHelper that
 * DatabaseModule.provideLocalCardDbHelper builds.
 */
public final class LocalCardDbHelperFactory implements Provider {

  private final DatabaseModule databaseModule;

  private final Provider<Context> contextProvider;

  private final Provider<CardRepository> cardRepositoryProvider;

  public LocalCardDbHelperFactory(DatabaseModule databaseModuleParam,
      Provider<Context> contextProviderParam,
      Provider<CardRepository> cardRepositoryProviderParam) {
    databaseModule = databaseModuleParam;
    contextProvider = contextProviderParam;
    cardRepositoryProvider = cardRepositoryProviderParam;
  }

  public static LocalCardDbHelperFactory create(DatabaseModule databaseModuleParam,
      Provider<Context> contextProviderParam,
      Provider<CardRepository> cardRepositoryProviderParam) {
    return new LocalCardDbHelperFactory(databaseModuleParam, contextProviderParam,
        cardRepositoryProviderParam);
  }

  /**
   * Here the CardRepository is passed as localCardService.
   */
  public static LocalCardDbHelper provideLocalCardDbHelper(DatabaseModule instance, Context ctx,
      CardRepository localCardService) {
    LocalCardDbHelper helper = instance.provideLocalCardDbHelper(ctx, localCardService);
    dagger.internal.Preconditions.checkNotNullFromProvides(helper);
    return helper;
  }

  /**
   * Resolves the context and the card repository on every call. The card repository provider must
   * therefore be set before this factory is used.
   */
  @Override
  public LocalCardDbHelper get() {
    return provideLocalCardDbHelper(databaseModule, contextProvider.get(), cardRepositoryProvider.get());
  }
}
