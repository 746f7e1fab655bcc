package app.di;

import android.content.Context;

import app.charge.core.IconProvider;

import javax.inject.Provider;

/**
 * Provider for IconProvider. The Context is requested from its provider on every get() and is
 * never cached here.
 */
public final class IconProviderFactory implements Provider<IconProvider> {
  private final HelperModule module;

  private final Provider<Context> contextProvider;

  public IconProviderFactory(HelperModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static IconProviderFactory create(HelperModule module,
      Provider<Context> contextProvider) {
    return new IconProviderFactory(module, contextProvider);
  }

  /**
   * Each call reaches HelperModule.provideIconProvider, which builds a new ContextIconProvider
   * around the given context.
   */
  public static IconProvider provideIconProvider(HelperModule instance, Context helper) {
    IconProvider iconProvider = instance.provideIconProvider(helper);
    // rejects a null result from the module
    dagger.internal.Preconditions.checkNotNullFromProvides(iconProvider);
    return iconProvider;
  }

  @Override
  public IconProvider get() {
    return provideIconProvider(module, contextProvider.get());
  }
}
