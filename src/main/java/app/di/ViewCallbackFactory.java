package app.di;

import app.charge.core.ViewCallback;

import javax.inject.Provider;

/**
 * Obtains the ViewCallback from AppModule2.provideViewCallback. It takes no other dependency,
 * so the factory needs only the module.
 */
public final class ViewCallbackFactory implements Provider<ViewCallback> {
  private final AppModule2 module;

  public ViewCallbackFactory(AppModule2 moduleParam) {
    module = moduleParam;
  }

  public static ViewCallbackFactory create(AppModule2 moduleParam) {
    return new ViewCallbackFactory(moduleParam);
  }

  public static ViewCallback provideViewCallback(AppModule2 instance) {
    ViewCallback callback = instance.provideViewCallback();
    dagger.internal.Preconditions.checkNotNullFromProvides(callback);
    return callback;
  }

  @Override
  public ViewCallback get() {
    return provideViewCallback(module);
  }
}
