package app.di.factory;

import javax.inject.Provider;

import app.charge.core.SettingManager;
import app.profile.ProfileUseCase;
import app.services.RemoteServiceProvider;

/**
 * Supplies ProfileUseCase from ServiceModule, built from the remote service and the
 * SettingManager.
 */
public final class ProfileUseCaseFactory implements Provider {
  private final ServiceModule module;

  private final Provider<RemoteServiceProvider> serviceProvider;

  private final Provider<SettingManager> settingManagerProvider;

  public ProfileUseCaseFactory(ServiceModule module,
      Provider<RemoteServiceProvider> serviceProvider,
      Provider<SettingManager> settingManagerProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.settingManagerProvider = settingManagerProvider;
  }

  public static ProfileUseCaseFactory create(ServiceModule module,
      Provider<RemoteServiceProvider> serviceProvider,
      Provider<SettingManager> settingManagerProvider) {
    return new ProfileUseCaseFactory(module, serviceProvider, settingManagerProvider);
  }

  /**
   * Static so callers holding the instances can skip the providers; argument order matches
   * provideProfileUseCase.
   */
  public static ProfileUseCase proxyProvide(ServiceModule instance, RemoteServiceProvider service,
      SettingManager settingManager) {
    ProfileUseCase useCase = instance.createProfileUseCase(service, settingManager);
    dagger.internal.Preconditions.checkNotNullFromProvides(useCase);
    return useCase;
  }

  @Override
  public ProfileUseCase get() {
    // Both providers are read on every call; nothing is cached here.
    return proxyProvide(module, serviceProvider.get(), settingManagerProvider.get());
  }
}
