package app.di;

import app.charge.core.ScreenHelper;

import javax.inject.Provider;

/**
 * Provider for ScreenHelper. HelperModule returns a new DefaultScreenHelper on every
 * call, so instances are never shared through this factory.
 */
public final class ScreenHelperFactory implements Provider<ScreenHelper> {
  private final HelperModule module;

  public ScreenHelperFactory(HelperModule module) {
    this.module = module;
  }

  public static ScreenHelperFactory create(HelperModule module) {
    return new ScreenHelperFactory(module);
  }

  public static ScreenHelper provideScreenHelper(HelperModule instance) {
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
