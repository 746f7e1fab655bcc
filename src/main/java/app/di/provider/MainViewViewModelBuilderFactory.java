/*
 * Supplies MainViewViewModelImpl.ViewModelFactory objects by resolving eleven dependency providers
 * on each get() and forwarding them to MainViewViewModelModule.createMainViewViewModelBuilder. The
 * module adds a twelfth dependency, the Action it was constructed with, so that value never passes
 * through this class. The static proxy runs the module call, throws NullPointerException if the
 * result is null, and casts it. The constructor and create() only store the module and the
 * providers.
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

public final class MainViewViewModelBuilderFactory implements Provider {
	/**
	 * The module holds the Action given to every factory it builds. That Action is fixed when the
	 * module is constructed, so each get() reuses it while the other eleven dependencies are read
	 * from their providers.
	 */
	private final MainViewViewModelModule module;
	/**
	 * The eleven providers are declared in the order the module method takes its arguments. The
	 * constructor, create(), the proxy and get() all keep that same order.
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

	public MainViewViewModelBuilderFactory(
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

	public static MainViewViewModelBuilderFactory create(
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
		return new MainViewViewModelBuilderFactory(module, verifyRepository, settingManager, errorMessageHelper, presentationRepository, presentationUrlAddress, configManager, notificationRepository, valueFormatter, phoneNumberHelper, callHelper, metrixEventHelper);
	}

	public static MainViewViewModelImpl.ViewModelFactory proxyProvideMainViewViewModelBuilder(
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
		// The eleven values are passed on unchanged. The module checks each one for null with
		// Intrinsics before building the factory, so a null from any provider fails there, with
		// the parameter's name in the message.
		Object result = instance.createMainViewViewModelBuilder(verifyRepository, settingManager, errorMessageHelper, presentationRepository, presentationGetUrlAddress, configManager, notificationRepository, valueFormatter, phoneNumberHelper, callHelper, metrixEventHelper);
		Preconditions.checkNotNullFromProvides(result);
		return (MainViewViewModelImpl.ViewModelFactory) result;
	}

	@Override
	public MainViewViewModelImpl.ViewModelFactory get() {
		// Each call reads all eleven providers and gets a newly constructed factory from the
		// module, so nothing is cached between calls.
		return proxyProvideMainViewViewModelBuilder(module, verifyRepository.get(), settingManager.get(), errorMessageHelper.get(), presentationRepository.get(), presentationUrlAddress.get(), configManager.get(), notificationRepository.get(), valueFormatter.get(), phoneNumberHelper.get(), callHelper.get(), metrixEventHelper.get());
	}
}
