/*
 * Supplies NodesViewModelImpl instances on demand by delegating to
 * NodesViewModelModule.createNodesViewModel. The constructor and create only store the module and
 * three dependency providers. Each get asks every provider for a value, then runs the static
 * provideNodesViewModel, which builds the view model and refuses a null result. The module uses
 * new, so each get yields a separate view model.
 */
package app.di.viewmodels;

import ir.cyvaria.libcharge.feature.nodes.NodesViewModelImpl;

import javax.inject.Provider;

import app.charge.core.ErrorMessageHelper;
import app.charge.core.SettingManager;

import app.presentation.usecase.PresentationRepository;

import dagger.internal.Preconditions;

public final class NodesViewModelProvider implements Provider<NodesViewModelImpl> {
  /**
   * The module whose createNodesViewModel builds each view model.
   */
  private final NodesViewModelModule module;

  private final Provider<SettingManager> settingManagerProvider;

  private final Provider<ErrorMessageHelper> errorMessageHelperProvider;

  private final Provider<PresentationRepository> presentationRepositoryProvider;

  public NodesViewModelProvider(NodesViewModelModule module,
      Provider<SettingManager> settingManagerProvider,
      Provider<ErrorMessageHelper> errorMessageHelperProvider,
      Provider<PresentationRepository> presentationRepositoryProvider) {
    this.module = module;
    this.settingManagerProvider = settingManagerProvider;
    this.errorMessageHelperProvider = errorMessageHelperProvider;
    this.presentationRepositoryProvider = presentationRepositoryProvider;
  }

  @Override
  public NodesViewModelImpl get() {
    // The providers are queried in argument order on every call; no value is cached in this class
    // between calls.
    return provideNodesViewModel(module, settingManagerProvider.get(), errorMessageHelperProvider.get(), presentationRepositoryProvider.get());
  }

  public static NodesViewModelProvider create(NodesViewModelModule module,
      Provider<SettingManager> settingManagerProvider,
      Provider<ErrorMessageHelper> errorMessageHelperProvider,
      Provider<PresentationRepository> presentationRepositoryProvider) {
    // Only stores the arguments; nothing is resolved until get.
    return new NodesViewModelProvider(module, settingManagerProvider, errorMessageHelperProvider, presentationRepositoryProvider);
  }

  /**
   * Callers that already hold the three dependencies can use this without building the provider;
   * get also routes through it.
   */
  public static NodesViewModelImpl provideNodesViewModel(NodesViewModelModule instance,
      SettingManager settingManager, ErrorMessageHelper errorMessageHelper,
      PresentationRepository presentationRepository) {
    NodesViewModelImpl instanceNotNull = instance.createNodesViewModel(settingManager, errorMessageHelper, presentationRepository);
    // Throws a NullPointerException when the module returns null, so no null view model leaves
    // this method.
    Preconditions.checkNotNullFromProvides(instanceNotNull);

    return instanceNotNull;
  }
}
