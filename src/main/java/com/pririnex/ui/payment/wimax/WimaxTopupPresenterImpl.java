/*
 * Presenter for the wimax top-up screen: it turns the entered number, amount, card and type into
 * an OrderBase, validates the order and pays through PaymentMethodHelper. Control runs through
 * onPayRequested, then processPayment once a card exists (either directly, or after the add-card
 * dialog returns one), then the validator's callback, then pay. When pay finishes, its onFinish
 * stores the number, amount, type key and last card. onInit reads those same wimaxSettingManager
 * values back, so a completed payment pre-fills the screen the next time it opens.
 */
package com.pririnex.ui.payment.wimax;

import android.nfc.FormatException;

import com.pririnex.data.local.wimaxsettingmanager.WimaxSettingManager;
import com.pririnex.ui.payment.PaymentPresenterImpl;
import com.pririnex.util.callback.AddCardCallback;
import com.pririnex.util.configprovider.ConfigProvider;
import com.pririnex.util.echargemobilenumberhelper.CyvariaMobileNumberHelper;
import com.pririnex.util.payment.OrderBase;
import com.pririnex.util.payment.OrderType;
import com.pririnex.util.payment.paymentmethodhelper.PaymentMethodHelper;
import com.pririnex.util.payment.paymentmethodhelper.PaymentMethodHelperCallback;
import com.pririnex.util.payment.validator.PaymentTransportCallback;
import com.pririnex.util.payment.validator.TopupOrderValidationCallback;
import com.pririnex.util.payment.validator.ordervalidator.OrderValidator;

import org.lanraro.sdk.payment.Card;
import org.lanraro.sdk.payment.CardManagerInterface;
import org.lanraro.sdk.product.ManufacturerEnum;
import org.lanraro.sdk.product.ProductManagerInterface;
import org.lanraro.sdk.product.TopupPriceHelperInterface;
import org.lanraro.sdk.product.WimaxTopupTypeEnum;
import org.lanraro.sdk.setting.AppSettingManagerInterface;

public class WimaxTopupPresenterImpl extends PaymentPresenterImpl implements WimaxTopupPresenter {
	private static String TOPUP_WIMAX_PREPAID_TITLE = "شارژ وایمکس - اعتباری";
	private static String TOPUP_WIMAX_POST_PAID_TITLE = "شارژ وایمکس - دائمی";
	ConfigProvider configProvider;
	PaymentMethodHelper paymentMethodHelper;
	OrderValidator orderValidator;
	TopupPriceHelperInterface topupPriceHelper;
	WimaxTopupView view;
	ProductManagerInterface productManager;
	CardManagerInterface cardManager;
	WimaxSettingManager wimaxSettingManager;
	AppSettingManagerInterface appSettingManager;

	public WimaxTopupPresenterImpl(WimaxTopupView view, ConfigProvider configProvider,
			CardManagerInterface cardManager, OrderValidator orderValidator,
			PaymentMethodHelper paymentMethodHelper, WimaxSettingManager wimaxSettingManager,
			AppSettingManagerInterface appSettingManager,
			CyvariaMobileNumberHelper cyvariaMobileNumberHelper,
			ProductManagerInterface productManager,
			TopupPriceHelperInterface topupPriceHelper) {
		// view and cardManager also go to the base presenter; the copies kept here are the ones
		// this class calls.
		super(view, cardManager, cyvariaMobileNumberHelper);
		this.view = view;
		this.configProvider = configProvider;
		this.orderValidator = orderValidator;
		this.appSettingManager = appSettingManager;
		this.topupPriceHelper = topupPriceHelper;
		this.paymentMethodHelper = paymentMethodHelper;
		this.cardManager = cardManager;
		this.productManager = productManager;
		this.wimaxSettingManager = wimaxSettingManager;
	}

	@Override
	public void onPayRequested(String mobileNumber, Card card, int price, final boolean isPrepaid) {
		// Built before the card check so that both branches pay the same order; prepaid maps to
		// the CREDIT product and anything else maps to PERMANENT.
		final OrderBase orderBase = new OrderBase(mobileNumber,
				productManager.getWimaxProductId(
						isPrepaid ? WimaxTopupTypeEnum.CREDIT : WimaxTopupTypeEnum.PERMANENT),
				price,
				configProvider.getAppMerchantId(), configProvider.getVersionCode());
		if (isCardExist()) {
			processPayment(orderBase, card, isPrepaid);
		} else {
			// With no card yet, the card argument is ignored; the card added in the dialog is
			// selected, shown and used for the payment.
			view.showAddCardAndPurchaseDialog(new AddCardCallback() {
				@Override
				public void onCardAddedWithPurchase(Card card) {
					view.setSelectedCard(card);
					view.showCardField();
					processPayment(orderBase, card, isPrepaid);
				}
			});
		}
	}

	protected void processPayment(final OrderBase orderBase, final Card card,
			final boolean isPrepaid) {
		// Every validator outcome ends either in an error dialog or in pay; transport confirmation
		// adds one user step before paying.
		orderValidator
				.validateTopupInputData(orderBase, ManufacturerEnum.WIMAX, topupPriceHelper, new TopupOrderValidationCallback() {
					@Override
					public void onWimaxNumberError() {
						view.showWimaxNumberError();
					}

					@Override
					public void onPriceError() {
						view.showPriceError(topupPriceHelper.getInvalidWimaxPriceMessage());
					}

					@Override
					public void onTransportConfirmationIsRequired() {
						view.showTransportationView(ManufacturerEnum.WIMAX, new PaymentTransportCallback() {
							@Override
							public void onTransportConfirmed() {
								// The number is taken from the order, so the saved number matches
								// the one that was validated.
								pay(orderBase, card, isPrepaid, orderBase.getMobileNumber());
							}
						});
					}

					@Override
					public void onDataConfirmed() {
						pay(orderBase, card, isPrepaid, orderBase.getMobileNumber());
					}

					@Override
					public void onMobileNumberError() {
						view.showWrongNumberMessage();
					}

					@Override
					public void onMobileNumberManufacturerError() {
						view.showWrongManufactureInvalidMessage();
					}
				});
	}

	private void pay(final OrderBase orderBase, final Card card, final boolean isPrepaid, final String mobileNumber) {
		try {
			// The card is passed by its number, and the title sent with the payment depends on
			// isPrepaid.
			paymentMethodHelper
					.pay(orderBase, card.getNumber(), OrderType.TOPUP_BOLTON,
							ManufacturerEnum.WIMAX, isPrepaid ? TOPUP_WIMAX_PREPAID_TITLE : TOPUP_WIMAX_POST_PAID_TITLE,
							new PaymentMethodHelperCallback() {
								@Override
								public void onFinish() {
									savePaymentData(mobileNumber, orderBase.getPrice(), card, isPrepaid);
								}

								// Progress is hidden as soon as a payment method is obtained, not
								// when the payment finishes.
								@Override
								public void onGotPaymentMethod() {
									view.hideProgress();
								}
							});
		} catch (FormatException e) {
			// FormatException is checked, so paymentMethodHelper.pay declares it; here it only
			// shows a message, and nothing is saved.
			view.showErrorMessage("فرمت ورودی ها صحیح نیست");
		}
	}

	// Service type keys: "4" prepaid, "5" postpaid
	private void savePaymentData(String mobileNumber, int price, Card card, boolean isPrepaid) {
		wimaxSettingManager.setServiceTypeKey(isPrepaid ? "4" : "5");
		wimaxSettingManager.setNumber(mobileNumber);
		// The card is stored in the shared card manager, not in the wimax settings.
		cardManager.setLastCard(card);
		// Stored as plain digits: a price of 10000 is saved as "10000" and later shown without
		// comma grouping, which the screen's getAmount still parses.
		wimaxSettingManager.setAmount(String.valueOf(price));
	}

	@Override
	public void onInit() {
		// Each loader writes into the view, so the view must be bound before onInit is called.
		loadMobileNumber();
		loadAmount();
		loadServiceType();
	}

	private void loadMobileNumber() {
		String mobileNumber = wimaxSettingManager.getNumber();
		ManufacturerEnum operator = getOperator(appSettingManager.getCustomerMobileNumber());

		// Falls back to the customer's own number only when nothing is stored and that number
		// belongs to WIMAX; otherwise an empty string is shown.
		if (mobileNumber.equals("")) {
			if (operator == ManufacturerEnum.WIMAX) {
				mobileNumber = appSettingManager.getCustomerMobileNumber();
			}
		}

		view.setMobileNumber(mobileNumber);
	}

	private void loadAmount() {
		String amount = wimaxSettingManager.getAmount();
		// An empty stored amount leaves the field as the layout defines it.
		if (!amount.equals("")) {
			view.setAmount(amount);
		}
	}

	private void loadServiceType() {
		String serviceType = wimaxSettingManager.getServiceTypeKey();
		if (serviceType.equals("4")) {
			view.decorateViewForPrepaid();
		} else if (serviceType.equals("5")) {
			// Any other key leaves both radios untouched.
			view.decorateViewForPostpaid();
		}
	}
}
