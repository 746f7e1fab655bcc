/*
 * Builds a BillMainViewModelFactory on demand. The constructor or create stores a BillModule and
 * three dependency providers. Each get call resolves every provider once and hands the results to
 * the static provideBillMain, which delegates to the module and rejects a null result. Nothing is
 * cached here, so whether repeated get calls share objects depends on the providers and the
 * module.
 */
package app.bill.di2;

import javax.inject.Provider;

import app.charge.core.ErrorMessageHelper;
import app.charge.core.SettingManager;
import app.analytics.EventTracker;
import org.lanraro.cyvaria.bill.main.BillMainViewModelFactory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BillMainFactory implements Provider {
  private final BillModule module;

  private final Provider<SettingManager> settingManagerProvider;

  private final Provider<ErrorMessageHelper> errorMessageHelperProvider;

  private final Provider<EventTracker> metrixEventHelperProvider;

  public BillMainFactory(BillModule module, Provider<SettingManager> settingManagerProvider,
      Provider<ErrorMessageHelper> errorMessageHelperProvider,
      Provider<EventTracker> metrixEventHelperProvider) {
    this.module = module;
    this.settingManagerProvider = settingManagerProvider;
    this.errorMessageHelperProvider = errorMessageHelperProvider;
    this.metrixEventHelperProvider = metrixEventHelperProvider;
  }

  @Override
  public BillMainViewModelFactory get() {
    return provideBillMain(module, settingManagerProvider.get(), errorMessageHelperProvider.get(), metrixEventHelperProvider.get());
  }

  public static BillMainFactory create(BillModule module,
      Provider<SettingManager> settingManagerProvider,
      Provider<ErrorMessageHelper> errorMessageHelperProvider,
      Provider<EventTracker> metrixEventHelperProvider) {
    return new BillMainFactory(module, settingManagerProvider, errorMessageHelperProvider, metrixEventHelperProvider);
  }

  public static BillMainViewModelFactory provideBillMain(BillModule module,
      SettingManager settingManager, ErrorMessageHelper errorMessageHelper,
      EventTracker metrixEventHelper) {
    BillMainViewModelFactory factory = module.provideBillMain(settingManager, errorMessageHelper, metrixEventHelper);
    // Throws NullPointerException if the module method returned null, so get never yields null.
    dagger.internal.Preconditions.checkNotNullFromProvides(factory);
    return factory;
  }
}
