package app.di;

import app.calendar.validation.ValidationBase;
import app.charge.core.PhoneNumberService;

import javax.inject.Provider;

/**
 * Builds a ValidationBase from HelperModule, feeding it a PhoneNumberService.
 */
public final class ValidationBaseFactory implements Provider<ValidationBase> {
  private final HelperModule module;

  private final Provider<PhoneNumberService> phoneNumberServiceProvider;

  public ValidationBaseFactory(HelperModule moduleParam,
      Provider<PhoneNumberService> phoneNumberServiceProviderParam) {
    module = moduleParam;
    phoneNumberServiceProvider = phoneNumberServiceProviderParam;
  }

  public static ValidationBaseFactory create(HelperModule moduleParam,
      Provider<PhoneNumberService> phoneNumberServiceProviderParam) {
    return new ValidationBaseFactory(moduleParam, phoneNumberServiceProviderParam);
  }

  /**
   * The PhoneNumberService is resolved by get() before this runs, so a new ValidationBase is made
   * from whatever that provider returns at that moment.
   */
  public static ValidationBase provideValidationBase(HelperModule instance,
      PhoneNumberService phoneNumberService) {
    ValidationBase validation = instance.provideValidationBase(phoneNumberService);
    dagger.internal.Preconditions.checkNotNullFromProvides(validation);
    return validation;
  }

  @Override
  public ValidationBase get() {
    return provideValidationBase(module, phoneNumberServiceProvider.get());
  }
}
