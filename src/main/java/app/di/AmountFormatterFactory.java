package app.di;

import app.charge.core.AmountFormatter;

import javax.inject.Provider;

/**
 * Provider for AmountFormatter. HelperModule.provideAmountFormatter returns a new
 * DefaultAmountFormatter on each call, so get() never hands out a shared instance.
 */
public final class AmountFormatterFactory implements Provider<AmountFormatter> {
  private final HelperModule module;

  public AmountFormatterFactory(HelperModule module) {
    this.module = module;
  }

  public static AmountFormatterFactory create(HelperModule module) {
    return new AmountFormatterFactory(module);
  }

  public static AmountFormatter provideAmountFormatter(HelperModule instance) {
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
