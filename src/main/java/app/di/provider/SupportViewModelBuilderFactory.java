package app.di.provider;

import app.charge.core.ErrorMessageHelper;
import app.charge.core.SettingManager;
import app.charge.core.UssdSender;
import dagger.internal.Preconditions;
import ir.co.lanraro.cyvaria.support.SupportViewModelImpl;

import javax.inject.Provider;

/**
 * Supplies SupportViewModelImpl.Factory objects from SupportViewModelModule. The providers are stored
 * unresolved and are read only inside get().
 */
public final class SupportViewModelBuilderFactory implements Provider {
	private final SupportViewModelModule module;
	private final Provider<SettingManager> settingManager;
	private final Provider<ErrorMessageHelper> errorMessageHelper;
	private final Provider<UssdSender> callHelper;

	public SupportViewModelBuilderFactory(
			SupportViewModelModule module,
			Provider<SettingManager> settingManager,
			Provider<ErrorMessageHelper> errorMessageHelper,
			Provider<UssdSender> callHelper) {
		this.module = module;
		this.settingManager = settingManager;
		this.errorMessageHelper = errorMessageHelper;
		this.callHelper = callHelper;
	}

	public static SupportViewModelBuilderFactory create(
			SupportViewModelModule module,
			Provider<SettingManager> settingManager,
			Provider<ErrorMessageHelper> errorMessageHelper,
			Provider<UssdSender> callHelper) {
		return new SupportViewModelBuilderFactory(module, settingManager, errorMessageHelper, callHelper);
	}

	public static SupportViewModelImpl.Factory proxyProvideSupportViewModel(
			SupportViewModelModule instance,
			SettingManager settingManager,
			ErrorMessageHelper errorMessageHelper,
			UssdSender callHelper) {
		// The module result is held as Object and cast after the null check. If the module
		// returns any other type, the cast throws ClassCastException here.
		Object result = instance.provideSupportViewModelFactory(settingManager, errorMessageHelper, callHelper);
		Preconditions.checkNotNullFromProvides(result);
		return (SupportViewModelImpl.Factory) result;
	}

	@Override
	public SupportViewModelImpl.Factory get() {
		// Every call reads all three providers again, left to right, and asks the module for a new
		// result.
		return proxyProvideSupportViewModel(module, settingManager.get(), errorMessageHelper.get(), callHelper.get());
	}
}
