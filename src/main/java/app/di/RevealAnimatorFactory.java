package app.di;

import app.charge.core.RevealAnimator;

import javax.inject.Provider;

/**
 * Provider for RevealAnimator. Each get() yields a new CircularRevealAnimator from HelperModule,
 * with no dependency to resolve first.
 */
public final class RevealAnimatorFactory implements Provider<RevealAnimator> {
  private final HelperModule module;

  public RevealAnimatorFactory(HelperModule module) {
    this.module = module;
  }

  public static RevealAnimatorFactory create(HelperModule module) {
    return new RevealAnimatorFactory(module);
  }

  public static RevealAnimator provideRevealAnimator(HelperModule instance) {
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
