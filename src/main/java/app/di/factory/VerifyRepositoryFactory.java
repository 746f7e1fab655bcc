package app.di.factory;

import javax.inject.Provider;

import app.charge.core.SettingManager;
import app.remote.register.VerifyRepository;
import app.services.RemoteServiceProvider;

/**
 * Supplies VerifyRepository from ServiceModule, built from the remote service and the
 * SettingManager.
 */
public final class VerifyRepositoryFactory implements Provider {
  private final ServiceModule module;

  private final Provider<RemoteServiceProvider> serviceProvider;

  private final Provider<SettingManager> settingProvider;

  public VerifyRepositoryFactory(ServiceModule module,
      Provider<RemoteServiceProvider> serviceProvider, Provider<SettingManager> settingProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.settingProvider = settingProvider;
  }

  public static VerifyRepositoryFactory create(ServiceModule module,
      Provider<RemoteServiceProvider> serviceProvider, Provider<SettingManager> settingProvider) {
    return new VerifyRepositoryFactory(module, serviceProvider, settingProvider);
  }

  /**
   * Static so callers holding the instances can build one directly; argument order matches
   * ServiceModule.createVerifyRepository.
   */
  public static VerifyRepository proxyProvide(ServiceModule instance,
      RemoteServiceProvider service, SettingManager setting) {
    VerifyRepository repository = instance.createVerifyRepository(service, setting);
    dagger.internal.Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }

  @Override
  public VerifyRepository get() {
    // Both providers are read on every call, so sharing depends on their scoping.
    return proxyProvide(module, serviceProvider.get(), settingProvider.get());
  }
}
