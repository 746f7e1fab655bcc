package app.payment.purchase;

import app.device.ConfigManager;
import app.payment.model.AmountSubModel;
import app.payment.model.DetailResponse;
import app.payment.model.PayResponse;
import app.payment.model.PaymentSubModel;
import app.payment.model.PhoneNumberSubModel;
import app.payment.model.RepeatPurchaseDetail;
import app.payment.request.PanPayRequest;
import app.charge.core.PhoneNumberService;
import app.services.RemoteServiceProvider;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

import ir.cyvaria.libcore.db.entity.PhoneNumberEntity;
import ir.cyvaria.libcore.db.entity.RetryPurchaseEntity;
import ir.cyvaria.libcore.db.importer.UssdGenerator;
import ir.cyvaria.libcore.db.card.CardRepository;
import ir.cyvaria.libcore.db.phonerepository.PhoneNumberRepository;
import ir.cyvaria.libcore.db.predefined.PreDefinedService;
import ir.cyvaria.libcore.db.retry.RetryPurchaseService;

import kotlin.jvm.internal.Intrinsics;

public final class PanPayRepositoryImpl
extends PanPayRepository {
    private final CardRepository localCardService;
    private final PreDefinedService localPreDefinedService;
    private final RetryPurchaseService localRepeatPurchaseService;
    private final PhoneNumberRepository localPhoneNumberService;
    private final ConfigManager configManager;
    private final RemoteServiceProvider remoteServiceProvider;
    private final UssdGenerator ussdGenerator;

    public PanPayRepositoryImpl(RemoteServiceProvider remoteServiceProvider, RetryPurchaseService retryPurchaseService, PreDefinedService preDefinedService, CardRepository cardRepository, PhoneNumberRepository phoneNumberRepository, ConfigManager configManager, UssdGenerator ussdGenerator) {
        this.remoteServiceProvider = remoteServiceProvider;
        this.localRepeatPurchaseService = retryPurchaseService;
        this.localPreDefinedService = preDefinedService;
        this.localCardService = cardRepository;
        this.localPhoneNumberService = phoneNumberRepository;
        this.configManager = configManager;
        this.ussdGenerator = ussdGenerator;
    }

    /**
     * Used by the callbacks below; all local bookkeeping after a payment goes through here.
     */
    public static final void runPayment(PanPayRepositoryImpl panPayRepositoryImpl, DetailResponse detailResponse, PanPayRequest panPayRequest) {
        panPayRepositoryImpl.applyPaymentResult(detailResponse, panPayRequest);
    }

    /**
     * Records are updated first, then the predefined number, the phone history and the card. An
     * exception in one step skips the rest, and inside doOnNext or create it reaches the
     * subscriber as an error.
     */
    private final void applyPaymentResult(DetailResponse detailResponse, PanPayRequest panPayRequest) {
        this.applyRecordUpdates(detailResponse, panPayRequest);
        this.saveTransaction(panPayRequest);
        this.savePhoneNumber(panPayRequest);
        // An empty PAN leaves the default card unchanged.
        if (panPayRequest.getPan().length() > 0) {
            this.saveCardNumber(panPayRequest);
        }
    }

    private final void saveTransaction(PanPayRequest panPayRequest) {
        // Stores the phone number against the request's category id.
        this.localPreDefinedService.setPhoneNumber(panPayRequest.getPhoneNumber(), panPayRequest.getCatId());
    }

    private final void saveCardNumber(PanPayRequest panPayRequest) {
        this.localCardService.setDefaultCard(panPayRequest.getPan());
    }

    private final void savePhoneNumber(PanPayRequest panPayRequest) {
        this.localPhoneNumberService.addPhoneNumber(new PhoneNumberEntity(0L, panPayRequest.getPhoneNumber()));
    }

    /**
     * Mutates detailResponse in place, copying the number, custom price and PAN from the request
     * before it is compared with the saved copy.
     */
    private final void applyRecordUpdates(DetailResponse detailResponse, PanPayRequest panPayRequest) {
        if (detailResponse != null) {
            PhoneNumberSubModel phoneNumberSubModel = detailResponse.getPhoneNumberSubModel();
            if (phoneNumberSubModel != null) {
                phoneNumberSubModel.setPreDefinedNumber(panPayRequest.getPhoneNumber());
            }
        }
        if (detailResponse != null) {
            AmountSubModel amountSubModel = detailResponse.getAmountSubModel();
            // When the amount is not fixed, the payment sub-model and its repeat detail must
            // exist, since the next lines use them without null checks.
            if (amountSubModel != null && !amountSubModel.getFixedAmount()) {
                detailResponse.getAmountSubModel().setPreDefinedAmount(panPayRequest.getCustomPrice());
                // The price is stored as a decimal string, e.g. 50000 becomes "50000".
                detailResponse.getPaymentSubModel().getRepeatPurchaseDetail().setPrice(String.valueOf(panPayRequest.getCustomPrice()));
            }
            PaymentSubModel paymentSubModel = detailResponse.getPaymentSubModel();
            RepeatPurchaseDetail repeatPurchaseDetail;
            if (paymentSubModel != null && (repeatPurchaseDetail = paymentSubModel.getRepeatPurchaseDetail()) != null) {
                repeatPurchaseDetail.setMobileNumber(panPayRequest.getPhoneNumber());
            }
            if ((paymentSubModel = detailResponse.getPaymentSubModel()) != null && (repeatPurchaseDetail = paymentSubModel.getRepeatPurchaseDetail()) != null) {
                repeatPurchaseDetail.setPan(panPayRequest.getPan());
            }
            // Save the purchase for repeating only if it is new or its number or amount changed
            RetryPurchaseEntity retryPurchaseEntity = this.localRepeatPurchaseService.getById(detailResponse.getRepeatPurchaseId());
            // A missing entry, or a changed number or amount, triggers a save; repeating the same
            // purchase unchanged leaves the store as it is. Both the saved and current details
            // must carry phone and amount sub-models here.
            if (retryPurchaseEntity == null || !Intrinsics.areEqual(retryPurchaseEntity.getPurchaseDetail().getPhoneNumberSubModel().getPreDefinedNumber(), detailResponse.getPhoneNumberSubModel().getPreDefinedNumber()) || retryPurchaseEntity.getPurchaseDetail().getAmountSubModel().getPreDefinedAmount() != detailResponse.getAmountSubModel().getPreDefinedAmount()) {
                this.localRepeatPurchaseService.saveDetail(detailResponse);
            }
        }
    }

    @Override
    public Observable<PayResponse> payByPan(PanPayRequest panPayRequest, DetailResponse detailResponse) {
        if (this.configManager.isNetworkConnected()) {
            // Online, bookkeeping runs once per emitted response after the server answers; a
            // failed call records nothing.
            Observable observable = this.applySchedulers(this.remoteServiceProvider.getPayService().payByPan(panPayRequest)).doOnNext(new Consumer<PayResponse>(){

                @Override
                public final void accept(PayResponse payResponse) {
                    PanPayRepositoryImpl.runPayment(PanPayRepositoryImpl.this, detailResponse, panPayRequest);
                }
            });
            return observable;
        }
        // Offline: build the USSD string locally instead of calling the API
        Observable ussdObservable = Observable.create(new ObservableOnSubscribe<PayResponse>(){

            // Offline, records are written before the USSD is emitted, with no server
            // confirmation.
            @Override
            public final void subscribe(ObservableEmitter<PayResponse> emitter) throws PhoneNumberService.InvalidPhoneNumberException {
                // If forProduct throws InvalidPhoneNumberException, create routes it to
                // onError and no records are written.
                String ussd = PanPayRepositoryImpl.this.ussdGenerator.forProduct(panPayRequest);
                PanPayRepositoryImpl.runPayment(PanPayRepositoryImpl.this, detailResponse, panPayRequest);
                // Empty first field and USSD second, matching the other offline responses.
                emitter.onNext(new PayResponse("", ussd));
                emitter.onComplete();
            }
        });
        return ussdObservable;
    }

    @Override
    public Observable<PayResponse> payByException(PanPayRequest panPayRequest, DetailResponse detailResponse) {
        // Never contacts the server or checks isOnline; this always takes the local USSD path.
        Observable observable = Observable.create(new ObservableOnSubscribe<PayResponse>(){

            @Override
            public final void subscribe(ObservableEmitter<PayResponse> emitter) throws PhoneNumberService.InvalidPhoneNumberException {
                String ussd = PanPayRepositoryImpl.this.ussdGenerator.forProduct(panPayRequest);
                PanPayRepositoryImpl.runPayment(PanPayRepositoryImpl.this, detailResponse, panPayRequest);
                emitter.onNext(new PayResponse("", ussd));
                emitter.onComplete();
            }
        });
        return observable;
    }

}
