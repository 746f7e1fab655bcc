package app.di.factory;

import javax.inject.Provider;

import app.presentation.usecase.PresentationRepository;
import app.services.RemoteServiceProvider;
import ir.cyvaria.libcore.db.node.NodeService;
import ir.cyvaria.libcore.db.predefined.PreDefinedService;

/**
 * Supplies the PresentationRepository by passing the remote service and both stores to
 * ServiceModule.
 */
public final class PresentationRepositoryFactory implements Provider {
  private final ServiceModule module;

  private final Provider<RemoteServiceProvider> serviceProvider;

  private final Provider<NodeService> dao1Provider;

  private final Provider<PreDefinedService> dao2Provider;

  public PresentationRepositoryFactory(ServiceModule module, Provider<RemoteServiceProvider> serviceProvider,
      Provider<NodeService> dao1Provider, Provider<PreDefinedService> dao2Provider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.dao1Provider = dao1Provider;
    this.dao2Provider = dao2Provider;
  }

  public static PresentationRepositoryFactory create(ServiceModule module,
      Provider<RemoteServiceProvider> serviceProvider, Provider<NodeService> dao1Provider,
      Provider<PreDefinedService> dao2Provider) {
    return new PresentationRepositoryFactory(module, serviceProvider, dao1Provider, dao2Provider);
  }

  /**
   * Static so code that already holds the instances can build one without providers; arguments go
   * to the module in the same order.
   */
  public static PresentationRepository proxyProvide(ServiceModule instance,
      RemoteServiceProvider service, NodeService dao1, PreDefinedService dao2) {
    PresentationRepository repository = instance.createPresentationRepository(service, dao1, dao2);
    dagger.internal.Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }

  @Override
  public PresentationRepository get() {
    // Each call reads all three providers again, so whether instances are shared depends on how
    // those providers are scoped.
    return proxyProvide(module, serviceProvider.get(), dao1Provider.get(), dao2Provider.get());
  }
}
