package app.di;

import app.charge.core.PhoneNumberRule;

import javax.inject.Provider;

/**
 * Provider for PhoneNumberRule. The module returns a new AmountValidator on each call, so get()
 * never returns a shared instance.
 */
public final class PhoneNumberRuleFactory implements Provider<PhoneNumberRule> {
  private final AppModule2 module;

  public PhoneNumberRuleFactory(AppModule2 module) {
    this.module = module;
  }

  public static PhoneNumberRuleFactory create(AppModule2 module) {
    return new PhoneNumberRuleFactory(module);
  }

  public static PhoneNumberRule providePhoneNumberRule(AppModule2 instance) {
    PhoneNumberRule phoneNumberRule = instance.providePhoneNumberRule();
    // rejects a null result from the module
    dagger.internal.Preconditions.checkNotNullFromProvides(phoneNumberRule);
    return phoneNumberRule;
  }

  @Override
  public PhoneNumberRule get() {
    return providePhoneNumberRule(module);
  }
}
