package app.payment.purchase;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

import app.charge.core.PhoneNumberService;
import app.device.ConfigManager;
import app.payment.model.AmountSubModel;
import app.payment.model.DetailResponse;
import app.payment.model.PayResponse;
import app.payment.model.PaymentSubModel;
import app.payment.model.PhoneNumberSubModel;
import app.payment.model.RepeatPurchaseDetail;
import app.payment.request.WalletPayRequest;
import app.services.RemoteServiceProvider;

import ir.cyvaria.libcore.db.entity.PhoneNumberEntity;
import ir.cyvaria.libcore.db.entity.RetryPurchaseEntity;
import ir.cyvaria.libcore.db.importer.UssdGenerator;
import ir.cyvaria.libcore.db.phonerepository.PhoneNumberRepository;
import ir.cyvaria.libcore.db.predefined.PreDefinedService;
import ir.cyvaria.libcore.db.retry.RetryPurchaseService;

import kotlin.jvm.internal.Intrinsics;

/**
 * Pays for a repeat purchase either through the wallet service or by a USSD built from the request
 * locally, then stores the phone number and any custom price that were used.
 */
public final class WalletPayRepositoryImpl extends WalletPayRepository {

	private final RemoteServiceProvider remoteProvider;
	private final RetryPurchaseService retryPurchaseService;
	private final PreDefinedService preDefinedService;
	private final PhoneNumberRepository phoneNumberService;
	private final ConfigManager config;
	private final UssdGenerator ussdGenerator;

	public WalletPayRepositoryImpl(RemoteServiceProvider remoteServiceProvider,
	RetryPurchaseService localRetryPurchaseService,
	PreDefinedService localPreDefinedService,
	PhoneNumberRepository localPhoneNumberService,
	ConfigManager configManager,
	UssdGenerator ussdGenerator) {
		remoteProvider = remoteServiceProvider;
		retryPurchaseService = localRetryPurchaseService;
		preDefinedService = localPreDefinedService;
		phoneNumberService = localPhoneNumberService;
		config = configManager;
		this.ussdGenerator = ussdGenerator;
	}

	/**
	 * Detail records are updated first. The number is then saved to the phone repository and set
	 * as the predefined number for the request's category.
	 */
	private void handlePurchase(final DetailResponse detailResponse, final WalletPayRequest payRequest) {
		updateLocalRecords(detailResponse, payRequest);
		savePhoneNumber(payRequest.getPhoneNumber());
		preDefinedService.setPhoneNumber(payRequest.getPhoneNumber(), payRequest.getCatId());
	}

	private void savePhoneNumber(String phoneNumber) {
		phoneNumberService.addPhoneNumber(new PhoneNumberEntity(0L, phoneNumber));
	}

	/**
	 * A null detailResponse does nothing. The detail is saved again only when there is no retry
	 * record for its repeat-purchase id, or when the stored number or amount differs.
	 */
	private void updateLocalRecords(DetailResponse detailResponse, WalletPayRequest payRequest) {
		if (detailResponse != null) {
			PhoneNumberSubModel phoneNumberSubModel = detailResponse.getPhoneNumberSubModel();

			if (phoneNumberSubModel != null)
				phoneNumberSubModel.setPreDefinedNumber(payRequest.getPhoneNumber());
		}

		if (detailResponse != null) {
			AmountSubModel amountSubModel = detailResponse.getAmountSubModel();

			// A fixed amount keeps the server's value. Only a user-entered price is copied, both
			// as the predefined amount and, as text, into the repeat-purchase price.
			if (amountSubModel != null && !amountSubModel.getFixedAmount()) {
				detailResponse.getAmountSubModel()
					.setPreDefinedAmount(payRequest.getCustomPrice());
				detailResponse.getPaymentSubModel()
					.getRepeatPurchaseDetail()
					.setPrice(String.valueOf(payRequest.getCustomPrice()));
			}
		}

		if (detailResponse != null) {
			PaymentSubModel paymentSubModel = detailResponse.getPaymentSubModel();

			if (paymentSubModel != null) {
				RepeatPurchaseDetail repeatPurchaseDetail = paymentSubModel.getRepeatPurchaseDetail();

				if (repeatPurchaseDetail != null)
					repeatPurchaseDetail.setMobileNumber(payRequest.getPhoneNumber());
			}
		}

		if (detailResponse != null) {
			RetryPurchaseEntity retryPurchaseEntity = retryPurchaseService.getById(detailResponse.getRepeatPurchaseId());
			// Intrinsics.areEqual treats two null numbers as equal, so a missing number on both
			// sides causes no save.
			if (retryPurchaseEntity == null ||
				!Intrinsics.areEqual(retryPurchaseEntity.getPurchaseDetail()
					.getPhoneNumberSubModel()
					.getPreDefinedNumber(),
					detailResponse.getPhoneNumberSubModel()
						.getPreDefinedNumber()) ||
				retryPurchaseEntity.getPurchaseDetail()
					.getAmountSubModel()
					.getPreDefinedAmount() !=
					detailResponse.getAmountSubModel()
						.getPreDefinedAmount())
				retryPurchaseService.saveDetail(detailResponse);
		}
	}

	@Override
	public Observable<PayResponse> pay(
		final WalletPayRequest payRequest,
		final DetailResponse detailResponse) {

		Observable<PayResponse> observable;

		// With wallet pay, records are updated only after the server emits a response, so a failed
		// payment leaves them unchanged. Otherwise they are updated as soon as the stream is
		// subscribed.
		if (config.isWalletPayEnabled())
			observable = applySchedulers(remoteProvider.getPayService()
				.payByWallet(payRequest))
				.doOnNext(new Consumer<PayResponse>() {
					@Override
					public final void accept(PayResponse payResponse) {
						handlePurchase(detailResponse, payRequest);
					}
				});
		else
			observable = Observable.create(new ObservableOnSubscribe<PayResponse>() {
				@Override
				public final void subscribe(
					ObservableEmitter<PayResponse> it)
					throws PhoneNumberService.InvalidPhoneNumberException {

					// Serializing runs before handlePurchase, so a throw here leaves local records
					// untouched. Observable.create passes a throw from subscribe to the subscriber
					// as onError.
					String ussdString = ussdGenerator.forWalletPay(payRequest);
					handlePurchase(detailResponse, payRequest);

					// This path calls no server and is not wrapped in applySchedulers, so it runs
					// on the subscribing thread.
					it.onNext(new PayResponse("", ussdString));
					it.onComplete();
				}
			});

		return observable;
	}
}
