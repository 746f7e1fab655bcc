/*
 * Resolves four dependencies from their providers and hands them to CardManagementModule to build
 * a CardManagementViewModelImpl.ViewModelFactory. The static provide method does the construction,
 * so it can be called with values that are already resolved; get() only fetches each dependency
 * and delegates to it. Each get() call asks every provider again, and the module creates a new
 * factory object each time, so nothing is cached here.
 */
package app.di.provider;

import app.charge.core.ErrorMessageHelper;
import app.charge.core.SettingManager;
import ir.co.lanraro.cyvaria.ui.cardManagement.viewModel.CardManagementViewModelImpl;
import ir.cyvaria.libcore.db.card.BankRepository;
import ir.cyvaria.libcore.db.card.CardRepository;

import javax.inject.Provider;

/**
 * Supplies CardManagementViewModelImpl.ViewModelFactory. The plain view model comes from
 * CardManagementViewModelFactory, which uses the same four dependencies.
 */
public final class CardManagementSubViewModelFactory implements Provider<CardManagementViewModelImpl.ViewModelFactory> {
  /**
   * The module is kept by reference and used on every get(); its createCardManagementSubViewModel
   * method does the actual construction.
   */
  private final CardManagementModule module;

  private final Provider<SettingManager> settingManagerProvider;

  private final Provider<ErrorMessageHelper> errorMessageHelperProvider;

  private final Provider<CardRepository> localCardRepositoryProvider;

  private final Provider<BankRepository> localBankRepositoryProvider;

  public CardManagementSubViewModelFactory(CardManagementModule module,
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
  public CardManagementViewModelImpl.ViewModelFactory get() {
    // Providers are called left to right in argument order, settings manager first and bank
    // repository last. If any of them throws, the call stops before the module is used.
    return provideCardManagementSubViewModel(module, settingManagerProvider.get(), errorMessageHelperProvider.get(), localCardRepositoryProvider.get(), localBankRepositoryProvider.get());
  }

  /**
   * Works the same as the constructor and runs no checks on its arguments. A null module only
   * fails later, inside the provide method, and a null provider only fails when get() calls it.
   */
  public static CardManagementSubViewModelFactory create(CardManagementModule module,
      Provider<SettingManager> settingManagerProvider,
      Provider<ErrorMessageHelper> errorMessageHelperProvider,
      Provider<CardRepository> localCardRepositoryProvider,
      Provider<BankRepository> localBankRepositoryProvider) {
    return new CardManagementSubViewModelFactory(module, settingManagerProvider, errorMessageHelperProvider, localCardRepositoryProvider, localBankRepositoryProvider);
  }

  public static CardManagementViewModelImpl.ViewModelFactory provideCardManagementSubViewModel(CardManagementModule instance,
      SettingManager settingManager, ErrorMessageHelper errorMessageHelper,
      CardRepository localCardRepository, BankRepository localBankRepository) {
    CardManagementViewModelImpl.ViewModelFactory factory = instance.createCardManagementSubViewModel(settingManager, errorMessageHelper, localCardRepository, localBankRepository);
    // Throws NullPointerException if the module returned null, so a null result never reaches
    // whoever requested the factory.
    dagger.internal.Preconditions.checkNotNullFromProvides(factory);
    return factory;
  }
}
