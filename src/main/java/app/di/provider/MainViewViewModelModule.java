/*
 * Builds the main view model and its ViewModelFactory from eleven injected dependencies plus one
 * Action fixed at construction. Both creation methods check every argument for null with
 * Intrinsics, then pass the eleven values to a constructor with the stored Action inserted as the
 * ninth argument, between valueFormatter and phoneNumberHelper. The provider classes in this
 * package call these methods from their get() methods. The module keeps no state beyond the
 * Action.
 */
package app.di.provider;

import app.analytics.EventTracker;
import app.charge.core.Action;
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
import ir.co.lanraro.cyvaria.ui.main.MainViewViewModelImpl;
import kotlin.jvm.internal.Intrinsics;

public final class MainViewViewModelModule {
	/**
	 * Non-null after construction, and shared by every view model and factory this module creates,
	 * because both methods pass this same reference.
	 */
	private final Action notificationHelper;

	public MainViewViewModelModule(Action notificationHelper) {
		// Each Intrinsics.checkNotNullParameter call carries the parameter's own name as a string. Keep the name and
		// the string in step when renaming.
		Intrinsics.checkNotNullParameter(notificationHelper, "notificationHelper");
		this.notificationHelper = notificationHelper;
	}

	public final MainViewViewModelImpl createMainViewViewModel(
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

		// Each check throws on a null argument before any object is created, so a failure names
		// the dependency that was missing.
		Intrinsics.checkNotNullParameter(verifyRepository, "verifyRepository");
		Intrinsics.checkNotNullParameter(settingManager, "settingManager");
		Intrinsics.checkNotNullParameter(errorMessageHelper, "errorMessageHelper");
		Intrinsics.checkNotNullParameter(presentationRepository, "presentationRepository");
		Intrinsics.checkNotNullParameter(presentationGetUrlAddress, "presentationGetUrlAddress");
		Intrinsics.checkNotNullParameter(configManager, "configManager");
		Intrinsics.checkNotNullParameter(notificationRepository, "notificationRepository");
		Intrinsics.checkNotNullParameter(valueFormatter, "valueFormatter");
		Intrinsics.checkNotNullParameter(phoneNumberHelper, "phoneNumberHelper");
		Intrinsics.checkNotNullParameter(callHelper, "callHelper");
		Intrinsics.checkNotNullParameter(metrixEventHelper, "metrixEventHelper");
		// notificationHelper comes from the module field, not from the caller, and sits ninth in
		// the constructor's argument list; moving it changes which parameter receives it.
		return new MainViewViewModelImpl(
				verifyRepository,
				settingManager,
				errorMessageHelper,
				presentationRepository,
				presentationGetUrlAddress,
				configManager,
				notificationRepository,
				valueFormatter,
				this.notificationHelper,
				phoneNumberHelper,
				callHelper,
				metrixEventHelper);

	}

	public final MainViewViewModelImpl.ViewModelFactory createMainViewViewModelBuilder(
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

		// These are the same checks, in the same order, as in createMainViewViewModel, so both
		// methods reject the same null inputs with the same messages.
		Intrinsics.checkNotNullParameter(verifyRepository, "verifyRepository");
		Intrinsics.checkNotNullParameter(settingManager, "settingManager");
		Intrinsics.checkNotNullParameter(errorMessageHelper, "errorMessageHelper");
		Intrinsics.checkNotNullParameter(presentationRepository, "presentationRepository");
		Intrinsics.checkNotNullParameter(presentationGetUrlAddress, "presentationGetUrlAddress");
		Intrinsics.checkNotNullParameter(configManager, "configManager");
		Intrinsics.checkNotNullParameter(notificationRepository, "notificationRepository");
		Intrinsics.checkNotNullParameter(valueFormatter, "valueFormatter");
		Intrinsics.checkNotNullParameter(phoneNumberHelper, "phoneNumberHelper");
		Intrinsics.checkNotNullParameter(callHelper, "callHelper");
		Intrinsics.checkNotNullParameter(metrixEventHelper, "metrixEventHelper");
		// Returns a new ViewModelFactory on each call instead of a view model. It receives the
		// same twelve values, again with the stored Action ninth.
		return new MainViewViewModelImpl.ViewModelFactory(verifyRepository, settingManager,
				errorMessageHelper, presentationRepository, presentationGetUrlAddress,
				configManager, notificationRepository, valueFormatter, this.notificationHelper,
				phoneNumberHelper, callHelper, metrixEventHelper);

	}
}
