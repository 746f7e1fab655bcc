package app.di;

import app.charge.core.AmountFormatter;

import javax.inject.Provider;

/**
 * Provider for AmountFormatter. AppModule2.provideModelHelper returns a new DefaultAmountFormatter
 * on each call, so get() never hands out a shared instance.
 */
public final class ModelHelperFactory implements Provider<AmountFormatter> {
  private final AppModule2 module;

  public ModelHelperFactory(AppModule2 module) {
    this.module = module;
  }

  public static ModelHelperFactory create(AppModule2 module) {
    return new ModelHelperFactory(module);
  }

  public static AmountFormatter provideModelHelper(AppModule2 instance) {
    AmountFormatter amountFormatter = instance.provideModelHelper();
    // rejects a null result from the module
    dagger.internal.Preconditions.checkNotNullFromProvides(amountFormatter);
    return amountFormatter;
  }

  @Override
  public AmountFormatter get() {
    return provideModelHelper(module);
  }
}
