package app.di.factory;

import javax.inject.Provider;

import app.ErrorHandler;
import app.remote.register.RegisterRepositoryBase;
import app.services.RemoteServiceProvider;

/**
 * Supplies RegisterRepositoryBase from ServiceModule, built from the remote service and an
 * ErrorHandler.
 */
public final class RegisterRepositoryFactory implements Provider {
  private final ServiceModule module;

  private final Provider<RemoteServiceProvider> serviceProvider;

  private final Provider<ErrorHandler> configProvider;

  public RegisterRepositoryFactory(ServiceModule module, Provider<RemoteServiceProvider> serviceProvider,
      Provider<ErrorHandler> configProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.configProvider = configProvider;
  }

  public static RegisterRepositoryFactory create(ServiceModule module,
      Provider<RemoteServiceProvider> serviceProvider, Provider<ErrorHandler> configProvider) {
    return new RegisterRepositoryFactory(module, serviceProvider, configProvider);
  }

  /**
   * The ErrorHandler arrives as config and is passed through unchanged as the second argument.
   */
  public static RegisterRepositoryBase proxyProvide(ServiceModule instance,
      RemoteServiceProvider service, ErrorHandler config) {
    RegisterRepositoryBase repository = instance.createRegisterRepository(service, config);
    dagger.internal.Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }

  @Override
  public RegisterRepositoryBase get() {
    // Both providers are read on every call; this class keeps no instance.
    return proxyProvide(module, serviceProvider.get(), configProvider.get());
  }
}
