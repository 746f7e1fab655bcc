package app.di;

import app.charge.core.AmountFormatter;

import javax.inject.Provider;

/**
 * Provider for AmountFormatter. AppModule2.provideAmountFormatter returns a new
 * DefaultAmountFormatter on each call, so get() never hands out a shared instance.
 */
public final class AmountFormatterFactory implements Provider<AmountFormatter> {
  private final AppModule2 module;

  public AmountFormatterFactory(AppModule2 module) {
    this.module = module;
  }

  public static AmountFormatterFactory create(AppModule2 module) {
    return new AmountFormatterFactory(module);
  }

  public static AmountFormatter provideAmountFormatter(AppModule2 instance) {
    AmountFormatter amountFormatter = instance.provideAmountFormatter();
    // rejects a null result from the module
    dagger.internal.Preconditions.checkNotNullFromProvides(amountFormatter);
    return amountFormatter;
  }

  @Override
  public AmountFormatter get() {
    return provideAmountFormatter(module);
  }
}
