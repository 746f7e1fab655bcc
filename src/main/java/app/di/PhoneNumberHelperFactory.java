package app.di;

import app.charge.core.PhoneNumberService;

import javax.inject.Provider;

/**
 * Supplies PhoneNumberService from ServiceModule.providePhoneNumberHelper. Other factories take
 * this provider, so it is created early.
 */
public final class PhoneNumberHelperFactory implements Provider<PhoneNumberService> {

  private final ServiceModule module;

  public PhoneNumberHelperFactory(ServiceModule moduleParam) {
    module = moduleParam;
  }

  public static PhoneNumberHelperFactory create(ServiceModule moduleParam) {
    return new PhoneNumberHelperFactory(moduleParam);
  }

  /**
   * Whether each call yields a new service depends only on ServiceModule.
   */
  public static PhoneNumberService providePhoneNumberHelper(ServiceModule instance) {
    PhoneNumberService service = instance.providePhoneNumberHelper();
    dagger.internal.Preconditions.checkNotNullFromProvides(service);
    return service;
  }

  @Override
  public PhoneNumberService get() {
    return providePhoneNumberHelper(module);
  }
}
