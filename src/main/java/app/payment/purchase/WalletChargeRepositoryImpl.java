package app.payment.purchase;

import app.device.ConfigManager;
import app.payment.model.ConfigResponse;
import app.payment.model.PayResponse;
import app.payment.model.WalletConfigResponse;
import app.payment.request.WalletChargeRequest;
import app.dialog.DialogShower;
import app.charge.core.JsonConverter;
import app.charge.core.PhoneNumberService;
import app.charge.core.SettingManager;
import app.services.RemoteServiceProvider;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

import ir.cyvaria.libcore.db.importer.UssdGenerator;
import ir.cyvaria.libcore.db.card.CardRepository;

public final class WalletChargeRepositoryImpl
extends WalletChargeRepository {
    private final ConfigManager configManager;
    private final DialogShower dialogManager;
    private final CardRepository localCardService;
    private final RemoteServiceProvider remoteServiceProvider;
    private final JsonConverter serializationHelper;
    private final SettingManager settingManager;
    private final UssdGenerator ussdGenerator;

    public WalletChargeRepositoryImpl(RemoteServiceProvider remoteServiceProvider, ConfigManager configManager, UssdGenerator ussdGenerator, SettingManager settingManager, CardRepository cardRepository, JsonConverter jsonConverter, DialogShower dialogShower) {
        this.remoteServiceProvider = remoteServiceProvider;
        this.configManager = configManager;
        this.ussdGenerator = ussdGenerator;
        this.settingManager = settingManager;
        this.localCardService = cardRepository;
        this.serializationHelper = jsonConverter;
        this.dialogManager = dialogShower;
    }

    /**
     * Used by the online callback to record the card after the server answers.
     */
    public static final void runWalletCharge(WalletChargeRepositoryImpl walletChargeRepositoryImpl, WalletChargeRequest walletChargeRequest) {
        walletChargeRepositoryImpl.saveWalletCharge(walletChargeRequest);
    }

    private final void saveWalletCharge(WalletChargeRequest walletChargeRequest) {
        this.localCardService.setDefaultCard(walletChargeRequest.getPan());
    }

    @Override
    public Observable<PayResponse> payWalletCharge(WalletChargeRequest walletChargeRequest) {
        // isOnline is read when the Observable is built, so later subscriptions keep this branch.
        if (this.configManager.isNetworkConnected()) {
            Observable observable = this.applySchedulers(this.remoteServiceProvider.getPayService().walletCharge(walletChargeRequest)).doOnNext(new Consumer<PayResponse>(){

                @Override
                public final void accept(PayResponse payResponse) {
                    // Any failure while saving the default card is swallowed, so a charge the
                    // server completed still reaches the subscriber.
                    try {
                        WalletChargeRepositoryImpl.runWalletCharge(WalletChargeRepositoryImpl.this, walletChargeRequest);
                        return;
                    }
                    catch (Exception exception) {
                        return;
                    }
                }
            });
            return observable;
        }
        // Offline: build the USSD string locally instead of calling the API
        Observable ussdObservable = Observable.create(new ObservableOnSubscribe<PayResponse>(){

            @Override
            public final void subscribe(ObservableEmitter<PayResponse> emitter) throws PhoneNumberService.InvalidPhoneNumberException {
                // An empty USSD aborts with IllegalStateException before any config is read; the
                // subscriber receives it as an error.
                String ussd = WalletChargeRepositoryImpl.this.ussdGenerator.forWalletCharge(walletChargeRequest);
                boolean hasUssd = ussd.length() > 0;
                if (hasUssd ^ true) {
                    throw new IllegalStateException("\u062e\u0637\u0627");
                }
                ConfigResponse configResponse = WalletChargeRepositoryImpl.this.settingManager.getConfig();
                if (configResponse != null) {
                    WalletConfigResponse walletSetting = configResponse.getWalletSetting();
                    // With no config or wallet setting, or with wallet charging off, the stream
                    // completes without an item, so subscribers must handle an empty result.
                    if (walletSetting != null && walletSetting.isChargeWallet()) {
                        emitter.onNext(new PayResponse("", ussd));
                    }
                }
                // Completion is always sent, whether or not a value was emitted.
                emitter.onComplete();
            }
        });
        return ussdObservable;
    }

    @Override
    public Observable<PayResponse> payWalletChargeByWallet(WalletChargeRequest walletChargeRequest) {
        // Same as the offline branch of payWalletCharge but used regardless of connectivity; the
        // default card is not updated here.
        Observable observable = Observable.create(new ObservableOnSubscribe<PayResponse>(){

            @Override
            public final void subscribe(ObservableEmitter<PayResponse> emitter) throws PhoneNumberService.InvalidPhoneNumberException {
                String ussd = WalletChargeRepositoryImpl.this.ussdGenerator.forWalletCharge(walletChargeRequest);
                boolean hasUssd = ussd.length() > 0;
                if (hasUssd ^ true) {
                    throw new IllegalStateException("\u062e\u0637\u0627");
                }
                ConfigResponse configResponse = WalletChargeRepositoryImpl.this.settingManager.getConfig();
                if (configResponse != null) {
                    WalletConfigResponse walletSetting = configResponse.getWalletSetting();
                    if (walletSetting != null && walletSetting.isChargeWallet()) {
                        emitter.onNext(new PayResponse("", ussd));
                    }
                }
                emitter.onComplete();
            }
        });
        return observable;
    }

}
