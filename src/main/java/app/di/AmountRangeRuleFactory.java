package app.di;

import app.charge.core.AmountRangeRule;

import javax.inject.Provider;

/**
 * Provider for AmountRangeRule. The module returns a new AmountValidator on each call, so get()
 * never returns a shared instance.
 */
public final class AmountRangeRuleFactory implements Provider<AmountRangeRule> {
  private final HelperModule module;

  public AmountRangeRuleFactory(HelperModule module) {
    this.module = module;
  }

  public static AmountRangeRuleFactory create(HelperModule module) {
    return new AmountRangeRuleFactory(module);
  }

  public static AmountRangeRule provideAmountRangeRule(HelperModule instance) {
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
