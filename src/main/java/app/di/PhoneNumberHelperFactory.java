package app.di;

import app.charge.core.PhoneNumberService;

import javax.inject.Provider;

/**
 * Supplies PhoneNumberService from HelperModule.providePhoneNumberHelper. Other factories take
 * this provider, so it is created early.
 */
public final class PhoneNumberHelperFactory implements Provider<PhoneNumberService> {

  private final HelperModule module;

  public PhoneNumberHelperFactory(HelperModule moduleParam) {
    module = moduleParam;
  }

  public static PhoneNumberHelperFactory create(HelperModule moduleParam) {
    return new PhoneNumberHelperFactory(moduleParam);
  }

  /**
   * Whether each call yields a new service depends only on HelperModule.
   */
  public static PhoneNumberService providePhoneNumberHelper(HelperModule instance) {
    PhoneNumberService service = instance.providePhoneNumberHelper();
    dagger.internal.Preconditions.checkNotNullFromProvides(service);
    return service;
  }

  @Override
  public PhoneNumberService get() {
    return providePhoneNumberHelper(module);
  }
}
