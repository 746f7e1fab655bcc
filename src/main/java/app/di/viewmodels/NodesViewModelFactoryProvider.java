/*
 * Supplies a NodesViewModelFactory on demand. It holds a NodesViewModelModule and three dependency
 * providers, and the module builds each factory. The constructor and create only store references,
 * so no dependency is resolved until get runs. At that point each provider is asked for its value
 * and the values pass through the static provideNodesViewModelFactory, which refuses a null
 * result. The module method builds the factory with new, so each get call on this class returns a
 * different factory object.
 */
package app.di.viewmodels;

import ir.cyvaria.libcharge.feature.nodes.NodesViewModelImpl.NodesViewModelFactory;

import javax.inject.Provider;

import app.charge.core.ErrorMessageHelper;
import app.charge.core.SettingManager;

import app.presentation.usecase.PresentationRepository;

import dagger.internal.Preconditions;

public final class NodesViewModelFactoryProvider implements Provider<NodesViewModelFactory> {
  /**
   * The module that does the actual construction; it is kept and called on every get rather than
   * once here.
   */
  private final NodesViewModelModule module;

  private final Provider<SettingManager> settingManagerProvider;

  private final Provider<ErrorMessageHelper> errorMessageHelperProvider;

  private final Provider<PresentationRepository> presentationRepositoryProvider;

  public NodesViewModelFactoryProvider(NodesViewModelModule module,
      Provider<SettingManager> settingManagerProvider,
      Provider<ErrorMessageHelper> errorMessageHelperProvider,
      Provider<PresentationRepository> presentationRepositoryProvider) {
    this.module = module;
    this.settingManagerProvider = settingManagerProvider;
    this.errorMessageHelperProvider = errorMessageHelperProvider;
    this.presentationRepositoryProvider = presentationRepositoryProvider;
  }

  @Override
  public NodesViewModelFactory get() {
    // Java evaluates the three get calls left to right on every invocation. Any provider that
    // hands out fresh instances therefore gives each new factory its own SettingManager,
    // ErrorMessageHelper or PresentationRepository.
    return provideNodesViewModelFactory(module, settingManagerProvider.get(), errorMessageHelperProvider.get(), presentationRepositoryProvider.get());
  }

  public static NodesViewModelFactoryProvider create(NodesViewModelModule module,
      Provider<SettingManager> settingManagerProvider,
      Provider<ErrorMessageHelper> errorMessageHelperProvider,
      Provider<PresentationRepository> presentationRepositoryProvider) {
    // Same as calling the constructor; get is not called on any of the providers here.
    return new NodesViewModelFactoryProvider(module, settingManagerProvider, errorMessageHelperProvider, presentationRepositoryProvider);
  }

  /**
   * Static form that can be used without building the provider. It calls the module's instance
   * method and passes its result to Preconditions.checkNotNullFromProvides before returning it.
   */
  public static NodesViewModelFactory provideNodesViewModelFactory(NodesViewModelModule instance,
      SettingManager settingManager, ErrorMessageHelper errorMessageHelper,
      PresentationRepository presentationRepository) {
    NodesViewModelFactory instanceNotNull = instance.createNodesViewModelFactory(settingManager, errorMessageHelper, presentationRepository);
    // If the module returned null, this throws a NullPointerException, so get never returns a null
    // factory.
    Preconditions.checkNotNullFromProvides(instanceNotNull);

    return instanceNotNull;
  }
}
