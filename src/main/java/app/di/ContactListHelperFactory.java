package app.di;

import android.content.Context;

import app.charge.core.PhoneNumberService;
import app.charge.core.ContactListHelper;

import javax.inject.Provider;

/**
 * Provider for ContactListHelper. HelperModule builds a ContactNumberResolver from the context's
 * ContentResolver and the PhoneNumberService.
 */
public final class ContactListHelperFactory implements Provider<ContactListHelper> {
  private final HelperModule module;

  private final Provider<Context> contextProvider;

  private final Provider<PhoneNumberService> phoneNumberProvider;

  public ContactListHelperFactory(HelperModule module, Provider<Context> contextProvider,
      Provider<PhoneNumberService> phoneNumberProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.phoneNumberProvider = phoneNumberProvider;
  }

  public static ContactListHelperFactory create(HelperModule module,
      Provider<Context> contextProvider, Provider<PhoneNumberService> phoneNumberProvider) {
    return new ContactListHelperFactory(module, contextProvider, phoneNumberProvider);
  }

  public static ContactListHelper provideContactListHelper(HelperModule instance, Context ctx,
      PhoneNumberService phoneNumberHelper) {
    ContactListHelper contactListHelper = instance.provideContactListHelper(ctx, phoneNumberHelper);
    // rejects a null result from the module
    dagger.internal.Preconditions.checkNotNullFromProvides(contactListHelper);
    return contactListHelper;
  }

  @Override
  public ContactListHelper get() {
    // The Context is resolved before the PhoneNumberService. Its ContentResolver is taken at
    // construction time, so it comes from the context resolved by this call.
    return provideContactListHelper(module, contextProvider.get(), phoneNumberProvider.get());
  }
}
