package app.di;

import app.charge.core.PhoneNumberService;

import javax.inject.Provider;

/**
 * Supplies PhoneNumberService from AppModule2.providePhoneNumberHelper. Other factories take
 * this provider, so it is created early.
 */
public final class PhoneNumberHelperFactory implements Provider<PhoneNumberService> {

  private final AppModule2 module;

  public PhoneNumberHelperFactory(AppModule2 moduleParam) {
    module = moduleParam;
  }

  public static PhoneNumberHelperFactory create(AppModule2 moduleParam) {
    return new PhoneNumberHelperFactory(moduleParam);
  }

  /**
   * Whether each call yields a new service depends only on AppModule2.
   */
  public static PhoneNumberService providePhoneNumberHelper(AppModule2 instance) {
    PhoneNumberService service = instance.providePhoneNumberHelper();
    dagger.internal.Preconditions.checkNotNullFromProvides(service);
    return service;
  }

  @Override
  public PhoneNumberService get() {
    return providePhoneNumberHelper(module);
  }
}
