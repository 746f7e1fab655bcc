package app.di;

import app.calendar.validation.ValidationBase;
import app.charge.core.PhoneNumberService;

import javax.inject.Provider;

/**
 * Builds a ValidationBase from AppModule2, feeding it a PhoneNumberService.
 */
public final class PhoneConfigFactory implements Provider<ValidationBase> {
  private final AppModule2 module;

  private final Provider<PhoneNumberService> phoneNumberServiceProvider;

  public PhoneConfigFactory(AppModule2 moduleParam,
      Provider<PhoneNumberService> phoneNumberServiceProviderParam) {
    module = moduleParam;
    phoneNumberServiceProvider = phoneNumberServiceProviderParam;
  }

  public static PhoneConfigFactory create(AppModule2 moduleParam,
      Provider<PhoneNumberService> phoneNumberServiceProviderParam) {
    return new PhoneConfigFactory(moduleParam, phoneNumberServiceProviderParam);
  }

  /**
   * The PhoneNumberService is resolved by get() before this runs, so a new ValidationBase is made
   * from whatever that provider returns at that moment.
   */
  public static ValidationBase providePhoneConfig(AppModule2 instance,
      PhoneNumberService phoneNumberService) {
    ValidationBase validation = instance.provideValidationBase(phoneNumberService);
    dagger.internal.Preconditions.checkNotNullFromProvides(validation);
    return validation;
  }

  @Override
  public ValidationBase get() {
    return providePhoneConfig(module, phoneNumberServiceProvider.get());
  }
}
