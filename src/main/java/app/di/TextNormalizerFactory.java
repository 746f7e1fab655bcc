package app.di;

import app.charge.core.TextNormalizer;

import javax.inject.Provider;

/**
 * Provider for TextNormalizer. HelperModule.provideSecurityHelper returns a new
 * DefaultTextNormalizer on each call, so every get() yields a distinct instance.
 */
public final class TextNormalizerFactory implements Provider<TextNormalizer> {
  private final HelperModule module;

  public TextNormalizerFactory(HelperModule module) {
    this.module = module;
  }

  public static TextNormalizerFactory create(HelperModule module) {
    return new TextNormalizerFactory(module);
  }

  public static TextNormalizer provideSecurityHelper(HelperModule instance) {
    TextNormalizer textNormalizer = instance.provideSecurityHelper();
    // rejects a null result from the module
    dagger.internal.Preconditions.checkNotNullFromProvides(textNormalizer);
    return textNormalizer;
  }

  @Override
  public TextNormalizer get() {
    return provideSecurityHelper(module);
  }
}
