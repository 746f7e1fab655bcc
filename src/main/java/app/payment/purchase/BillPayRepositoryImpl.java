package app.payment.purchase;

import app.device.ConfigManager;
import app.payment.model.BillConfig;
import app.payment.model.ConfigResponse;
import app.payment.model.PayResponse;
import app.payment.request.BillPanPayRequest;
import app.payment.request.BillWalletPayRequest;
import app.charge.core.PhoneNumberService;
import app.charge.core.SettingManager;
import app.services.RemoteServiceProvider;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

import ir.cyvaria.libcore.db.importer.UssdGenerator;
import ir.cyvaria.libcore.db.card.CardRepository;

public final class BillPayRepositoryImpl
extends BillPayRepository {
    private final CardRepository localCardService;
    private final ConfigManager configManager;
    private final RemoteServiceProvider remoteServiceProvider;
    private final SettingManager settingManager;
    private final UssdGenerator ussdGenerator;

    public BillPayRepositoryImpl(RemoteServiceProvider remoteServiceProvider, CardRepository cardRepository, ConfigManager configManager, UssdGenerator ussdGenerator, SettingManager settingManager) {
        this.remoteServiceProvider = remoteServiceProvider;
        this.localCardService = cardRepository;
        this.configManager = configManager;
        this.ussdGenerator = ussdGenerator;
        this.settingManager = settingManager;
    }

    @Override
    public Observable<PayResponse> payBillByPan(BillPanPayRequest billPanPayRequest) {
        // isOnline is read when the Observable is built, not on subscribe, so the returned stream
        // keeps the branch chosen here.
        if (this.configManager.isNetworkConnected()) {
            Observable observable = this.applySchedulers(this.remoteServiceProvider.getPayService().billPayByPan(billPanPayRequest)).doOnNext(new Consumer<PayResponse>(){

                @Override
                public final void accept(PayResponse payResponse) {
                    // The card becomes the default only after the server emits a response; an
                    // error leaves the stored default as it was.
                    BillPayRepositoryImpl.this.localCardService.setDefaultCard(billPanPayRequest.getPan());
                }
            });
            return observable;
        }
        // Offline: build the USSD string locally instead of calling the API
        Observable ussdObservable = Observable.create(new ObservableOnSubscribe<PayResponse>(){

            // This source is not passed through applySchedulers, so it runs on the subscribing
            // thread, and the card is not made default on this path.
            @Override
            public final void subscribe(ObservableEmitter<PayResponse> emitter) throws PhoneNumberService.InvalidPhoneNumberException {
                ConfigResponse configResponse = BillPayRepositoryImpl.this.settingManager.getConfig();
                // A missing config, bill config or template is passed on as an empty template
                // instead of failing here.
                BillConfig billConfig = configResponse != null ? configResponse.getBillConfig() : null;
                String rawUssdString = billConfig != null ? billConfig.getRawUssdString() : null;
                String ussd = BillPayRepositoryImpl.this.ussdGenerator.forBill(rawUssdString != null ? rawUssdString : "", billPanPayRequest);
                // Offline responses carry an empty first field and the generated USSD as the
                // second.
                emitter.onNext(new PayResponse("", ussd));
                emitter.onComplete();
            }
        });
        return ussdObservable;
    }

    @Override
    public Observable<PayResponse> payBillByWallet(BillWalletPayRequest billWalletPayRequest) {
        Observable<PayResponse> observable;
        if (this.configManager.isNetworkConnected()) {
            observable = this.applySchedulers(this.remoteServiceProvider.getPayService().billPayByWallet(billWalletPayRequest));
        } else {
            // Offline wallet payment is not supported: subscribers get an IOException, the same
            // error type a network failure gives.
            observable = Observable.create(BillWalletErrorSource.INSTANCE);
        }
        return observable;
    }

}
