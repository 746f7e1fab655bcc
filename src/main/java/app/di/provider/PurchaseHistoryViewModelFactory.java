/*
 * On each get(), the settings manager, error-message helper, retry-purchase service and node
 * service are fetched in that order and passed to the static provide method. That method calls
 * PurchaseHistoryModule.providePurchaseHistoryViewModelBuilder and rejects a null result. Only the
 * module and the four providers are stored, so whether repeated calls share instances depends on
 * those providers.
 */
package app.di.provider;

import app.charge.core.ErrorMessageHelper;
import app.charge.core.SettingManager;
import ir.co.lanraro.cyvaria.ui.purchaseHistory.viewModel.PurchaseHistoryViewModelImpl;
import ir.cyvaria.libcore.db.node.NodeService;
import ir.cyvaria.libcore.db.retry.RetryPurchaseService;

import javax.inject.Provider;

/**
 * Supplies PurchaseHistoryViewModelImpl.ViewModelFactory from PurchaseHistoryModule. Its four dependencies
 * are resolved through providers.
 */
public final class PurchaseHistoryViewModelFactory implements Provider<PurchaseHistoryViewModelImpl.ViewModelFactory> {
  private final PurchaseHistoryModule module;

  private final Provider<SettingManager> settingManagerProvider;

  private final Provider<ErrorMessageHelper> errorMessageHelperProvider;

  private final Provider<RetryPurchaseService> localRetryPurchaseProvider;

  /**
   * Supplies a NodeService, which is passed last to the module as its localPresentationService
   * argument.
   */
  private final Provider<NodeService> localPresentationServiceProvider;

  public PurchaseHistoryViewModelFactory(PurchaseHistoryModule module,
      Provider<SettingManager> settingManagerProvider,
      Provider<ErrorMessageHelper> errorMessageHelperProvider,
      Provider<RetryPurchaseService> localRetryPurchaseProvider,
      Provider<NodeService> localPresentationServiceProvider) {
    this.module = module;
    this.settingManagerProvider = settingManagerProvider;
    this.errorMessageHelperProvider = errorMessageHelperProvider;
    this.localRetryPurchaseProvider = localRetryPurchaseProvider;
    this.localPresentationServiceProvider = localPresentationServiceProvider;
  }

  @Override
  public PurchaseHistoryViewModelImpl.ViewModelFactory get() {
    // Providers are queried only here, not in the constructor, so creating this object fetches no
    // dependency.
    return providePurchaseHistoryViewModel(module, settingManagerProvider.get(), errorMessageHelperProvider.get(), localRetryPurchaseProvider.get(), localPresentationServiceProvider.get());
  }

  public static PurchaseHistoryViewModelFactory create(PurchaseHistoryModule module,
      Provider<SettingManager> settingManagerProvider,
      Provider<ErrorMessageHelper> errorMessageHelperProvider,
      Provider<RetryPurchaseService> localRetryPurchaseProvider,
      Provider<NodeService> localPresentationServiceProvider) {
    // Runs no checks on its arguments; a null module shows up as a NullPointerException inside
    // providePurchaseHistoryViewModel.
    return new PurchaseHistoryViewModelFactory(module, settingManagerProvider, errorMessageHelperProvider, localRetryPurchaseProvider, localPresentationServiceProvider);
  }

  public static PurchaseHistoryViewModelImpl.ViewModelFactory providePurchaseHistoryViewModel(
      PurchaseHistoryModule instance, SettingManager settingManager,
      ErrorMessageHelper errorMessageHelper, RetryPurchaseService localRetryPurchase,
      NodeService localPresentationService) {
    // The module's result is returned unchanged after the null check; PurchaseHistoryModule
    // decides whether it is new or shared.
    PurchaseHistoryViewModelImpl.ViewModelFactory factory = instance.providePurchaseHistoryViewModelBuilder(settingManager, errorMessageHelper, localRetryPurchase, localPresentationService);
    dagger.internal.Preconditions.checkNotNullFromProvides(factory);
    return factory;
  }
}
