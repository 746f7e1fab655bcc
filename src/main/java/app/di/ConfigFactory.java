package app.di;

import app.navigation.ViewNavigationHandler;

import javax.inject.Provider;

/**
 * Provider for ViewNavigationHandler. Each get() yields a new ViewNavigationHandlerImpl from
 * AppModule2.provideConfig, so two injection points never receive the same object.
 */
public final class ConfigFactory implements Provider<ViewNavigationHandler> {
  private final AppModule2 module;

  public ConfigFactory(AppModule2 module) {
    this.module = module;
  }

  public static ConfigFactory create(AppModule2 module) {
    return new ConfigFactory(module);
  }

  public static ViewNavigationHandler provideConfig(AppModule2 instance) {
    ViewNavigationHandler navigationHandler = instance.provideConfig();
    // rejects a null result from the module
    dagger.internal.Preconditions.checkNotNullFromProvides(navigationHandler);
    return navigationHandler;
  }

  @Override
  public ViewNavigationHandler get() {
    return provideConfig(module);
  }
}
