package app.di;

import app.charge.core.AmountRangeRule;

import javax.inject.Provider;

/**
 * Provider for AmountRangeRule. The module returns a new AmountValidator on each call, so get()
 * never returns a shared instance.
 */
public final class AmountRangeRuleFactory implements Provider<AmountRangeRule> {
  private final AppModule2 module;

  public AmountRangeRuleFactory(AppModule2 module) {
    this.module = module;
  }

  public static AmountRangeRuleFactory create(AppModule2 module) {
    return new AmountRangeRuleFactory(module);
  }

  public static AmountRangeRule provideAmountRangeRule(AppModule2 instance) {
    AmountRangeRule amountRangeRule = instance.provideAmountRangeRule();
    // rejects a null result from the module
    dagger.internal.Preconditions.checkNotNullFromProvides(amountRangeRule);
    return amountRangeRule;
  }

  @Override
  public AmountRangeRule get() {
    return provideAmountRangeRule(module);
  }
}
