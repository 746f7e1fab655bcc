/*
 * Supplies ProductListCategorizedViewModelImpl.Factory objects on demand from
 * ProductListCategorizedModule. Construction and create only record the module and the providers
 * for SettingManager, ErrorMessageHelper and PresentationRepository. When get runs, it resolves
 * all three and passes them to the static provideProductListCategorizedViewModelFactory, which
 * calls the module and rejects null. Each get therefore produces a new factory.
 */
package app.di.viewmodels;

import ir.cyvaria.libcharge.feature.products.ProductListCategorizedViewModelImpl.Factory;

import javax.inject.Provider;

import app.charge.core.ErrorMessageHelper;
import app.charge.core.SettingManager;

import app.presentation.usecase.PresentationRepository;

import dagger.internal.Preconditions;

public final class ProductListCategorizedFactoryProvider implements Provider<Factory> {
  /**
   * The module that builds the factory; it is held here and used on every get.
   */
  private final ProductListCategorizedModule module;

  private final Provider<SettingManager> settingManagerProvider;

  private final Provider<ErrorMessageHelper> errorMessageHelperProvider;

  private final Provider<PresentationRepository> presentationRepositoryProvider;

  public ProductListCategorizedFactoryProvider(ProductListCategorizedModule module,
      Provider<SettingManager> settingManagerProvider,
      Provider<ErrorMessageHelper> errorMessageHelperProvider,
      Provider<PresentationRepository> presentationRepositoryProvider) {
    this.module = module;
    this.settingManagerProvider = settingManagerProvider;
    this.errorMessageHelperProvider = errorMessageHelperProvider;
    this.presentationRepositoryProvider = presentationRepositoryProvider;
  }

  @Override
  public Factory get() {
    // All three dependency providers are resolved again on each call and passed in the order the
    // module method declares.
    return provideProductListCategorizedViewModelFactory(module, settingManagerProvider.get(), errorMessageHelperProvider.get(), presentationRepositoryProvider.get());
  }

  public static ProductListCategorizedFactoryProvider create(
      ProductListCategorizedModule module, Provider<SettingManager> settingManagerProvider,
      Provider<ErrorMessageHelper> errorMessageHelperProvider,
      Provider<PresentationRepository> presentationRepositoryProvider) {
    // A convenience twin of the constructor; it does not touch the providers.
    return new ProductListCategorizedFactoryProvider(module, settingManagerProvider, errorMessageHelperProvider, presentationRepositoryProvider);
  }

  /**
   * Also usable directly by callers holding the dependencies, bypassing the provider wrapper.
   */
  public static Factory provideProductListCategorizedViewModelFactory(
      ProductListCategorizedModule instance, SettingManager settingManager,
      ErrorMessageHelper errorMessageHelper, PresentationRepository presentationRepository) {
    Factory instanceNotNull = instance.createProductListCategorizedViewModelFactory(settingManager, errorMessageHelper, presentationRepository);
    // A null result from the module raises a NullPointerException here rather than reaching the
    // caller.
    Preconditions.checkNotNullFromProvides(instanceNotNull);

    return instanceNotNull;
  }
}
