/*
 * Creates MainViewViewModelImpl instances by resolving eleven dependency providers on each get()
 * and passing them to MainViewViewModelModule.createMainViewViewModel, which adds its own stored
 * Action and constructs the view model. It mirrors MainViewViewModelBuilderFactory field for
 * field. It differs only in the module method it calls and in returning the view model rather than
 * a ViewModelFactory. The static proxy needs no instance of this class, and it rejects a null
 * result.
 */
package app.di.provider;

import app.analytics.EventTracker;
import app.charge.core.AmountFormatter;
import app.charge.core.ErrorMessageHelper;
import app.charge.core.PhoneNumberService;
import app.charge.core.SettingManager;
import app.charge.core.UssdSender;
import app.device.ConfigManager;
import app.main.feature.repository.notification.NotificationRepository;
import app.presentation.usecase.PresentationGetUrlAddress;
import app.presentation.usecase.PresentationRepository;
import app.remote.register.VerifyRepository;
import dagger.internal.Preconditions;
import ir.co.lanraro.cyvaria.ui.main.MainViewViewModelImpl;

import javax.inject.Provider;

public final class MainViewViewModelFactory implements Provider {
	private final MainViewViewModelModule module;
	/**
	 * All eleven dependency types are distinct, so passing them out of order is caught at compile
	 * time rather than at run time.
	 */
	private final Provider<VerifyRepository> verifyRepository;
	private final Provider<SettingManager> settingManager;
	private final Provider<ErrorMessageHelper> errorMessageHelper;
	private final Provider<PresentationRepository> presentationRepository;
	private final Provider<PresentationGetUrlAddress> presentationUrlAddress;
	private final Provider<ConfigManager> configManager;
	private final Provider<NotificationRepository> notificationRepository;
	private final Provider<AmountFormatter> valueFormatter;
	private final Provider<PhoneNumberService> phoneNumberHelper;
	private final Provider<UssdSender> callHelper;
	private final Provider<EventTracker> metrixEventHelper;

	public MainViewViewModelFactory(
			MainViewViewModelModule module,
			Provider<VerifyRepository> verifyRepository,
			Provider<SettingManager> settingManager,
			Provider<ErrorMessageHelper> errorMessageHelper,
			Provider<PresentationRepository> presentationRepository,
			Provider<PresentationGetUrlAddress> presentationUrlAddress,
			Provider<ConfigManager> configManager,
			Provider<NotificationRepository> notificationRepository,
			Provider<AmountFormatter> valueFormatter,
			Provider<PhoneNumberService> phoneNumberHelper,
			Provider<UssdSender> callHelper,
			Provider<EventTracker> metrixEventHelper) {
		this.module = module;
		this.verifyRepository = verifyRepository;
		this.settingManager = settingManager;
		this.errorMessageHelper = errorMessageHelper;
		this.presentationRepository = presentationRepository;
		this.presentationUrlAddress = presentationUrlAddress;
		this.configManager = configManager;
		this.notificationRepository = notificationRepository;
		this.valueFormatter = valueFormatter;
		this.phoneNumberHelper = phoneNumberHelper;
		this.callHelper = callHelper;
		this.metrixEventHelper = metrixEventHelper;
	}

	public static MainViewViewModelFactory create(
			MainViewViewModelModule module,
			Provider<VerifyRepository> verifyRepository,
			Provider<SettingManager> settingManager,
			Provider<ErrorMessageHelper> errorMessageHelper,
			Provider<PresentationRepository> presentationRepository,
			Provider<PresentationGetUrlAddress> presentationUrlAddress,
			Provider<ConfigManager> configManager,
			Provider<NotificationRepository> notificationRepository,
			Provider<AmountFormatter> valueFormatter,
			Provider<PhoneNumberService> phoneNumberHelper,
			Provider<UssdSender> callHelper,
			Provider<EventTracker> metrixEventHelper) {
		return new MainViewViewModelFactory(module, verifyRepository, settingManager, errorMessageHelper, presentationRepository, presentationUrlAddress, configManager, notificationRepository, valueFormatter, phoneNumberHelper, callHelper, metrixEventHelper);
	}

	public static MainViewViewModelImpl proxyProvideMainViewViewModel(
			MainViewViewModelModule instance,
			VerifyRepository verifyRepository,
			SettingManager settingManager,
			ErrorMessageHelper errorMessageHelper,
			PresentationRepository presentationRepository,
			PresentationGetUrlAddress presentationGetUrlAddress,
			ConfigManager configManager,
			NotificationRepository notificationRepository,
			AmountFormatter valueFormatter,
			PhoneNumberService phoneNumberHelper,
			UssdSender callHelper,
			EventTracker metrixEventHelper) {
		// createMainViewViewModel constructs a new MainViewViewModelImpl on each call, so every
		// get() yields a separate view model. The null check below throws NullPointerException if
		// the module returns null.
		Object result = instance.createMainViewViewModel(verifyRepository, settingManager, errorMessageHelper, presentationRepository, presentationGetUrlAddress, configManager, notificationRepository, valueFormatter, phoneNumberHelper, callHelper, metrixEventHelper);
		Preconditions.checkNotNullFromProvides(result);
		return (MainViewViewModelImpl) result;
	}

	@Override
	public MainViewViewModelImpl get() {
		// All eleven arguments are evaluated left to right before the proxy runs, so a provider
		// whose get() throws aborts the call before the module is reached.
		return proxyProvideMainViewViewModel(module, verifyRepository.get(), settingManager.get(), errorMessageHelper.get(), presentationRepository.get(), presentationUrlAddress.get(), configManager.get(), notificationRepository.get(), valueFormatter.get(), phoneNumberHelper.get(), callHelper.get(), metrixEventHelper.get());
	}
}
