/*
 * Fills AboutUsFragment instances with their dependencies, all drawn from one CoreComponent. The
 * Builder takes an optional AboutUsModule and a required CoreComponent, then builds the component.
 * During construction, initialize chains three pass-through providers into a DoubleCheck-wrapped
 * view-model factory binding. Each injectAboutUs call then sets four base-fragment fields straight
 * from CoreComponent getters, plus the view-model factory. That factory is created on the first
 * call and reused for every later fragment filled through the same component.
 */
package app.di.component;

import static dagger.internal.Preconditions.checkNotNull;

import app.di.component2.CoreComponent;
import app.charge.core.ErrorMessageHelper;
import app.charge.core.SettingManager;
import app.charge.core.UssdSender;
import app.ui.base.BaseFragmentInjector;
import app.di.provider.AboutUsModule;
import app.di.provider.AboutUsViewModelFactoryProvider;
import dagger.internal.DoubleCheck;
import ir.co.lanraro.cyvaria.aboutus.AboutUsActivityInjector;
import ir.co.lanraro.cyvaria.aboutus.AboutUsFragment;
import ir.co.lanraro.cyvaria.aboutus.AboutUsViewModelImpl;

import javax.inject.Provider;

public final class AboutUsComponentImpl implements AboutUsInjector {
  /**
   * This pass-through provider and the two below it cache nothing: each get() asks CoreComponent
   * again. They are read only through the view-model factory binding.
   */
  private Provider<ErrorMessageHelper> errorMessageHelperProvider;

  private Provider<UssdSender> ussdSenderProvider;

  private Provider<SettingManager> settingManagerProvider;

  /**
   * DoubleCheck calls the wrapped provider once, on the first get(), and returns that cached
   * factory afterwards. So one factory is shared by all fragments this component fills.
   */
  private Provider<AboutUsViewModelImpl.AboutUsViewModelFactory> aboutUsViewModelProvider;

  /**
   * Kept for injectMembers, which reads the four base-fragment dependencies from it directly on
   * every injection instead of through providers.
   */
  private final CoreComponent appComponent;

  /**
   * Private, so instances come only from Builder.build(). By then a module has been supplied or
   * defaulted and a missing CoreComponent has been rejected.
   */
  private AboutUsComponentImpl(AboutUsModule aboutUsModuleParam, CoreComponent appComponentParam) {

    this.appComponent = appComponentParam;
    initialize(aboutUsModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The three pass-through providers are assigned before the factory binding because create()
   * receives the field values as they are at that moment. A provider field assigned afterwards
   * would reach the binding as null.
   */
  private void initialize(final AboutUsModule aboutUsModuleParam, final CoreComponent appComponentParam) {
    this.settingManagerProvider = new SettingManagerProvider(appComponentParam);
    this.errorMessageHelperProvider = new ErrorMessageHelperProvider(appComponentParam);
    this.ussdSenderProvider = new UssdSenderProvider(appComponentParam);
    this.aboutUsViewModelProvider = DoubleCheck.provider(AboutUsViewModelFactoryProvider.create(aboutUsModuleParam, settingManagerProvider, errorMessageHelperProvider, ussdSenderProvider));
  }

  /**
   * Fields are set in a fixed order. Each checkNotNull throws NullPointerException as soon as a
   * CoreComponent getter returns null, leaving the fragment with only the fields set before that
   * point. The util-helper slot is filled with the setting manager.
   */
  private AboutUsFragment injectMembers(AboutUsFragment instance) {
    BaseFragmentInjector.injectAnimationHelper(instance, checkNotNull(appComponent.getRevealAnimator(), "Cannot return null from a non-@Nullable component method"));
    BaseFragmentInjector.injectScreenHelper(instance, checkNotNull(appComponent.getScreenHelper(), "Cannot return null from a non-@Nullable component method"));
    BaseFragmentInjector.injectDialogManager(instance, checkNotNull(appComponent.getDialogShower(), "Cannot return null from a non-@Nullable component method"));
    BaseFragmentInjector.injectUtilHelper(instance, checkNotNull(appComponent.getSettingManager(), "Cannot return null from a non-@Nullable component method"));
    // The first injection through this component triggers creation of the factory; later
    // injections receive the same instance.
    AboutUsActivityInjector.injectViewModelFactory(instance, aboutUsViewModelProvider.get());
    return instance;
  }

  @Override
  public void injectAboutUs(AboutUsFragment aboutUsFragment) {
    injectMembers(aboutUsFragment);
  }

  public static final class Builder {
    private AboutUsModule aboutUsModule;

    private CoreComponent appComponent;

    private Builder() {
    }

    /**
     * A missing module is replaced by a fresh default AboutUsModule. A missing CoreComponent
     * cannot be defaulted and fails with IllegalStateException naming that type. Each build()
     * yields a new component with its own memoized factory.
     */
    public AboutUsInjector build() {
      if (aboutUsModule == null) {
        this.aboutUsModule = new AboutUsModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(CoreComponent.class.getCanonicalName() + " must be set");
      }
      return new AboutUsComponentImpl(aboutUsModule, appComponent);
    }

    /**
     * An explicit null is rejected at once with NullPointerException, so only a module that was
     * never set falls back to the default in build().
     */
    public Builder setModule(AboutUsModule aboutUsModuleParam) {
      this.aboutUsModule = checkNotNull(aboutUsModuleParam);
      return this;
    }

    public Builder setAppComponent(CoreComponent appComponentParam) {
      this.appComponent = checkNotNull(appComponentParam);
      return this;
    }
  }

  /**
   * Each get() re-queries CoreComponent without caching and throws NullPointerException with the
   * shown message if it returns null. The other two nested providers follow the same pattern.
   */
  private static class ErrorMessageHelperProvider implements Provider<ErrorMessageHelper> {
    private final CoreComponent appComponent;

    ErrorMessageHelperProvider(CoreComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ErrorMessageHelper get() {
      return checkNotNull(appComponent.getErrorMessageHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class UssdSenderProvider implements Provider<UssdSender> {
    private final CoreComponent appComponent;

    UssdSenderProvider(CoreComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UssdSender get() {
      return checkNotNull(appComponent.getUssdSender(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SettingManagerProvider implements Provider<SettingManager> {
    private final CoreComponent appComponent;

    SettingManagerProvider(CoreComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SettingManager get() {
      return checkNotNull(appComponent.getSettingManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
