package app.di;

import app.charge.core.RevealAnimator;

import javax.inject.Provider;

/**
 * Provider for RevealAnimator. Each get() yields a new CircularRevealAnimator from AppModule2,
 * with no dependency to resolve first.
 */
public final class RevealAnimatorFactory implements Provider<RevealAnimator> {
  private final AppModule2 module;

  public RevealAnimatorFactory(AppModule2 module) {
    this.module = module;
  }

  public static RevealAnimatorFactory create(AppModule2 module) {
    return new RevealAnimatorFactory(module);
  }

  public static RevealAnimator provideRevealAnimator(AppModule2 instance) {
    RevealAnimator revealAnimator = instance.provideRevealAnimator();
    // rejects a null result from the module
    dagger.internal.Preconditions.checkNotNullFromProvides(revealAnimator);
    return revealAnimator;
  }

  @Override
  public RevealAnimator get() {
    return provideRevealAnimator(module);
  }
}
