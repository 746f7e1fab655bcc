/*
 * Produces ProductDeliveryProductViewModelImpl.Factory objects from a SettingManager, an
 * ErrorMessageHelper and a PrilaBexRepository. The constructor or create() records the module and
 * three providers. Each get() fetches the three dependencies and passes them through the static
 * proxy to ViewModelModule.provideProductDeliveryProductViewModelFactory. The proxy turns a null
 * result into an exception, and no factory is kept between calls.
 */
package app.viewmodel.provider;

import ir.cyvaria.libkalaresan.feature.viewmodel.ProductDeliveryProductViewModelImpl;

import javax.inject.Provider;

import app.charge.core.SettingManager;
import app.charge.core.ErrorMessageHelper;
import p.b.f.d.purchase.PrilaBexRepository;

public final class ProductDeliveryProductViewModelFactoryProvider implements Provider<ProductDeliveryProductViewModelImpl.Factory> {
  /**
   * The module whose provideProductDeliveryProductViewModelFactory builds each factory, reused for
   * every get().
   */
  private final ViewModelModule module;

  private final Provider<SettingManager> settingManagerProvider;

  private final Provider<ErrorMessageHelper> errorMessageHelperProvider;

  private final Provider<PrilaBexRepository> repositoryProvider;

  /**
   * Stores the providers without reading them, so dependencies are created only on get().
   */
  public ProductDeliveryProductViewModelFactoryProvider(ViewModelModule module,
      Provider<SettingManager> settingManagerProvider,
      Provider<ErrorMessageHelper> errorMessageHelperProvider,
      Provider<PrilaBexRepository> repositoryProvider) {
    this.module = module;
    this.settingManagerProvider = settingManagerProvider;
    this.errorMessageHelperProvider = errorMessageHelperProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ProductDeliveryProductViewModelImpl.Factory get() {
    // Fetches the three dependencies left to right on every call, so each factory receives
    // whatever the providers currently return.
    return proxyProvideProductDeliveryProductViewModelFactory(module, settingManagerProvider.get(), errorMessageHelperProvider.get(), repositoryProvider.get());
  }

  public static ProductDeliveryProductViewModelFactoryProvider create(ViewModelModule module,
      Provider<SettingManager> settingManagerProvider,
      Provider<ErrorMessageHelper> errorMessageHelperProvider,
      Provider<PrilaBexRepository> repositoryProvider) {
    return new ProductDeliveryProductViewModelFactoryProvider(module, settingManagerProvider, errorMessageHelperProvider, repositoryProvider);
  }

  /**
   * Lets a caller with the three objects already built skip the providers and still get the null
   * check.
   */
  public static ProductDeliveryProductViewModelImpl.Factory proxyProvideProductDeliveryProductViewModelFactory(
      ViewModelModule instance, SettingManager settingManager,
      ErrorMessageHelper errorMessageHelper, PrilaBexRepository repository) {
    ProductDeliveryProductViewModelImpl.Factory factory = instance.provideProductDeliveryProductViewModelFactory(settingManager, errorMessageHelper, repository);
    // Throws NullPointerException when the module returns null.
    dagger.internal.Preconditions.checkNotNullFromProvides(factory);
    return factory;
  }
}
