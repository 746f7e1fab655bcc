package app.di;

import app.charge.core.ViewCallback;

import javax.inject.Provider;

/**
 * Obtains the ViewCallback from ServiceModule.provideViewCallback. It takes no other dependency,
 * so the factory needs only the module.
 */
public final class CoreServiceFactory implements Provider<ViewCallback> {
  private final ServiceModule module;

  public CoreServiceFactory(ServiceModule moduleParam) {
    module = moduleParam;
  }

  public static CoreServiceFactory create(ServiceModule moduleParam) {
    return new CoreServiceFactory(moduleParam);
  }

  public static ViewCallback provideCoreService(ServiceModule instance) {
    ViewCallback callback = instance.provideViewCallback();
    dagger.internal.Preconditions.checkNotNullFromProvides(callback);
    return callback;
  }

  @Override
  public ViewCallback get() {
    return provideCoreService(module);
  }
}
