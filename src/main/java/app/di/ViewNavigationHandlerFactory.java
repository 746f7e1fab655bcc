package app.di;

import app.navigation.ViewNavigationHandler;

import javax.inject.Provider;

/**
 * Provider for ViewNavigationHandler. Each get() yields a new ViewNavigationHandlerImpl from
 * AppModule2.provideViewNavigationHandler, so two injection points never receive the same object.
 */
public final class ViewNavigationHandlerFactory implements Provider<ViewNavigationHandler> {
  private final AppModule2 module;

  public ViewNavigationHandlerFactory(AppModule2 module) {
    this.module = module;
  }

  public static ViewNavigationHandlerFactory create(AppModule2 module) {
    return new ViewNavigationHandlerFactory(module);
  }

  public static ViewNavigationHandler provideViewNavigationHandler(AppModule2 instance) {
    ViewNavigationHandler navigationHandler = instance.provideViewNavigationHandler();
    // rejects a null result from the module
    dagger.internal.Preconditions.checkNotNullFromProvides(navigationHandler);
    return navigationHandler;
  }

  @Override
  public ViewNavigationHandler get() {
    return provideViewNavigationHandler(module);
  }
}
