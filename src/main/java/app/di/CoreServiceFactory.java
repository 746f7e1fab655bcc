package app.di;

import app.charge.core.ViewCallback;

import javax.inject.Provider;

/**
 * Obtains the ViewCallback from AppModule2.provideViewCallback. It takes no other dependency,
 * so the factory needs only the module.
 */
public final class CoreServiceFactory implements Provider<ViewCallback> {
  private final AppModule2 module;

  public CoreServiceFactory(AppModule2 moduleParam) {
    module = moduleParam;
  }

  public static CoreServiceFactory create(AppModule2 moduleParam) {
    return new CoreServiceFactory(moduleParam);
  }

  public static ViewCallback provideCoreService(AppModule2 instance) {
    ViewCallback callback = instance.provideViewCallback();
    dagger.internal.Preconditions.checkNotNullFromProvides(callback);
    return callback;
  }

  @Override
  public ViewCallback get() {
    return provideCoreService(module);
  }
}
