/*
 * Builds ProductDeliveryProductViewModelImpl instances whenever a javax.inject Provider of that
 * type is asked for one. It holds the module and providers for a SettingManager, an
 * ErrorMessageHelper and a PrilaBexRepository. On each get(), it reads them and passes the values
 * to the static proxy, which calls ViewModelModule.provideProductDeliveryProductViewModel and
 * null-checks the result.
 */
package app.viewmodel.provider;

import ir.cyvaria.libkalaresan.feature.viewmodel.ProductDeliveryProductViewModelImpl;

import javax.inject.Provider;

import app.charge.core.SettingManager;
import app.charge.core.ErrorMessageHelper;
import p.b.f.d.purchase.PrilaBexRepository;

public final class ProductDeliveryProductViewModelProvider implements Provider<ProductDeliveryProductViewModelImpl> {
  private final ViewModelModule module;

  private final Provider<SettingManager> settingManagerProvider;

  private final Provider<ErrorMessageHelper> errorMessageHelperProvider;

  private final Provider<PrilaBexRepository> repositoryProvider;

  /**
   * Only records the module and providers; nothing is created here.
   */
  public ProductDeliveryProductViewModelProvider(ViewModelModule module,
      Provider<SettingManager> settingManagerProvider,
      Provider<ErrorMessageHelper> errorMessageHelperProvider,
      Provider<PrilaBexRepository> repositoryProvider) {
    this.module = module;
    this.settingManagerProvider = settingManagerProvider;
    this.errorMessageHelperProvider = errorMessageHelperProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ProductDeliveryProductViewModelImpl get() {
    // Every call reads all three providers again, so nothing from an earlier call is reused by
    // this class.
    return proxyProvideProductDeliveryProductViewModel(module, settingManagerProvider.get(), errorMessageHelperProvider.get(), repositoryProvider.get());
  }

  public static ProductDeliveryProductViewModelProvider create(ViewModelModule module,
      Provider<SettingManager> settingManagerProvider,
      Provider<ErrorMessageHelper> errorMessageHelperProvider,
      Provider<PrilaBexRepository> repositoryProvider) {
    return new ProductDeliveryProductViewModelProvider(module, settingManagerProvider, errorMessageHelperProvider, repositoryProvider);
  }

  /**
   * The argument order matches both the module method and the view model constructor it calls.
   */
  public static ProductDeliveryProductViewModelImpl proxyProvideProductDeliveryProductViewModel(
      ViewModelModule instance, SettingManager settingManager,
      ErrorMessageHelper errorMessageHelper, PrilaBexRepository repository) {
    ProductDeliveryProductViewModelImpl viewModel = instance.provideProductDeliveryProductViewModel(settingManager, errorMessageHelper, repository);
    // Throws NullPointerException when the module returns null.
    dagger.internal.Preconditions.checkNotNullFromProvides(viewModel);
    return viewModel;
  }
}
