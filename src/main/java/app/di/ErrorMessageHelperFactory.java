package app.di;

import android.content.Context;

import app.charge.core.ErrorMessageHelper;

import javax.inject.Provider;

/**
 * Implements the raw Provider type. That lets get() declare ErrorMessageHelper as its return type.
 */
public final class ErrorMessageHelperFactory implements Provider {

  private final HelperModule module;

  private final Provider<Context> contextProvider;

  /**
   * Only stores its inputs; the context is fetched from its provider at each get().
   */
  public ErrorMessageHelperFactory(HelperModule moduleParam, Provider<Context> contextProviderParam) {
    module = moduleParam;
    contextProvider = contextProviderParam;
  }

  public static ErrorMessageHelperFactory create(HelperModule moduleParam,
      Provider<Context> contextProviderParam) {
    return new ErrorMessageHelperFactory(moduleParam, contextProviderParam);
  }

  /**
   * The helper comes from HelperModule.provideErrorMessageHelper, given the context.
   */
  public static ErrorMessageHelper provideErrorMessageHelper(HelperModule instance, Context context) {
    ErrorMessageHelper helper = instance.provideErrorMessageHelper(context);
    dagger.internal.Preconditions.checkNotNullFromProvides(helper);
    return helper;
  }

  @Override
  public ErrorMessageHelper get() {
    return provideErrorMessageHelper(module, contextProvider.get());
  }
}
