package app.di;

import app.charge.core.ScreenHelper;

import javax.inject.Provider;

/**
 * Provider for ScreenHelper. AppModule2 returns a new DefaultScreenHelper on every
 * call, so instances are never shared through this factory.
 */
public final class ScreenHelperFactory implements Provider<ScreenHelper> {
  private final AppModule2 module;

  public ScreenHelperFactory(AppModule2 module) {
    this.module = module;
  }

  public static ScreenHelperFactory create(AppModule2 module) {
    return new ScreenHelperFactory(module);
  }

  public static ScreenHelper provideScreenHelper(AppModule2 instance) {
    ScreenHelper screenHelper = instance.provideScreenHelper();
    // rejects a null result from the module
    dagger.internal.Preconditions.checkNotNullFromProvides(screenHelper);
    return screenHelper;
  }

  @Override
  public ScreenHelper get() {
    return provideScreenHelper(module);
  }
}
