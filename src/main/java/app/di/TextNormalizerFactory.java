package app.di;

import app.charge.core.TextNormalizer;

import javax.inject.Provider;

/**
 * Provider for TextNormalizer. AppModule2.provideSecurityHelper returns a new
 * DefaultTextNormalizer on each call, so every get() yields a distinct instance.
 */
public final class TextNormalizerFactory implements Provider<TextNormalizer> {
  private final AppModule2 module;

  public TextNormalizerFactory(AppModule2 module) {
    this.module = module;
  }

  public static TextNormalizerFactory create(AppModule2 module) {
    return new TextNormalizerFactory(module);
  }

  public static TextNormalizer provideSecurityHelper(AppModule2 instance) {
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
