/*
 * Supplies CardManagementViewModelImpl itself. It pulls the settings manager, error-message
 * helper, and card and bank repositories from providers and passes them to
 * CardManagementModule.createCardManagementViewModel. get() resolves every dependency on each call
 * and delegates to the static provide method, which can also be used directly with values already
 * in hand. Because the module uses new, each get() returns a separate view model instance.
 */
package app.di.provider;

import app.charge.core.ErrorMessageHelper;
import app.charge.core.SettingManager;
import ir.co.lanraro.cyvaria.ui.cardManagement.viewModel.CardManagementViewModelImpl;
import ir.cyvaria.libcore.db.card.BankRepository;
import ir.cyvaria.libcore.db.card.CardRepository;

import javax.inject.Provider;

public final class CardManagementViewModelFactory implements Provider<CardManagementViewModelImpl> {
  private final CardManagementModule module;

  private final Provider<SettingManager> settingManagerProvider;

  private final Provider<ErrorMessageHelper> errorMessageHelperProvider;

  private final Provider<CardRepository> localCardRepositoryProvider;

  private final Provider<BankRepository> localBankRepositoryProvider;

  public CardManagementViewModelFactory(CardManagementModule module,
      Provider<SettingManager> settingManagerProvider,
      Provider<ErrorMessageHelper> errorMessageHelperProvider,
      Provider<CardRepository> localCardRepositoryProvider,
      Provider<BankRepository> localBankRepositoryProvider) {
    this.module = module;
    this.settingManagerProvider = settingManagerProvider;
    this.errorMessageHelperProvider = errorMessageHelperProvider;
    this.localCardRepositoryProvider = localCardRepositoryProvider;
    this.localBankRepositoryProvider = localBankRepositoryProvider;
  }

  @Override
  public CardManagementViewModelImpl get() {
    // The argument order must match provideCardManagementViewModel: card repository before bank
    // repository. This is the reverse of the order that several card-screen methods in
    // CardViewModelModule use.
    return provideCardManagementViewModel(module, settingManagerProvider.get(), errorMessageHelperProvider.get(), localCardRepositoryProvider.get(), localBankRepositoryProvider.get());
  }

  /**
   * Works the same as the constructor; the providers are stored without being called, so nothing
   * is fetched until get().
   */
  public static CardManagementViewModelFactory create(CardManagementModule module,
      Provider<SettingManager> settingManagerProvider,
      Provider<ErrorMessageHelper> errorMessageHelperProvider,
      Provider<CardRepository> localCardRepositoryProvider,
      Provider<BankRepository> localBankRepositoryProvider) {
    return new CardManagementViewModelFactory(module, settingManagerProvider, errorMessageHelperProvider, localCardRepositoryProvider, localBankRepositoryProvider);
  }

  public static CardManagementViewModelImpl provideCardManagementViewModel(
      CardManagementModule instance, SettingManager settingManager,
      ErrorMessageHelper errorMessageHelper, CardRepository localCardRepository,
      BankRepository localBankRepository) {
    CardManagementViewModelImpl viewModel = instance.createCardManagementViewModel(settingManager, errorMessageHelper, localCardRepository, localBankRepository);
    // Rejects a null result from the module with a NullPointerException instead of returning it.
    dagger.internal.Preconditions.checkNotNullFromProvides(viewModel);
    return viewModel;
  }
}
