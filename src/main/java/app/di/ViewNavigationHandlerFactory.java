package app.di;

import app.navigation.ViewNavigationHandler;

import javax.inject.Provider;

/**
 * Provider for ViewNavigationHandler. Each get() yields a new ViewNavigationHandlerImpl from
 * HelperModule.provideViewNavigationHandler, so two injection points never receive the same object.
 */
public final class ViewNavigationHandlerFactory implements Provider<ViewNavigationHandler> {
  private final HelperModule module;

  public ViewNavigationHandlerFactory(HelperModule module) {
    this.module = module;
  }

  public static ViewNavigationHandlerFactory create(HelperModule module) {
    return new ViewNavigationHandlerFactory(module);
  }

  public static ViewNavigationHandler provideViewNavigationHandler(HelperModule instance) {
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
