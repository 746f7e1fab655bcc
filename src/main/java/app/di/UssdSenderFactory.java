/*
 * Supplies a UssdSender by fetching a Context from the held provider on each get() and passing it
 * to HelperModule.provideUssdSender, which returns a new DefaultAppLauncher. The static
 * provideUssdSender does the same for a module and a Context already at hand.
 */
package app.di;

import android.content.Context;

import app.charge.core.UssdSender;

import javax.inject.Provider;

public final class UssdSenderFactory implements Provider<UssdSender> {
  private final HelperModule module;

  private final Provider<Context> contextProvider;

  public UssdSenderFactory(HelperModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static UssdSenderFactory create(HelperModule module,
      Provider<Context> contextProvider) {
    return new UssdSenderFactory(module, contextProvider);
  }

  public static UssdSender provideUssdSender(HelperModule instance, Context generator) {
    UssdSender ussdSender = instance.provideUssdSender(generator);
    // rejects a null result from the module
    dagger.internal.Preconditions.checkNotNullFromProvides(ussdSender);
    return ussdSender;
  }

  @Override
  public UssdSender get() {
    // The Context is resolved again on every call.
    return provideUssdSender(module, contextProvider.get());
  }
}
