package app.payment.purchase;

import app.device.ConfigManager;
import app.payment.model.PayResponse;
import app.payment.request.PrilaBexPanPayRequest;
import app.payment.request.PrilaBexWalletPayRequest;
import app.services.RemoteServiceProvider;

import io.reactivex.Observable;

public final class PrilaBexPayRepositoryImpl
extends PrilaBexPayRepository {
    private final ConfigManager configManager;
    private final RemoteServiceProvider remoteServiceProvider;

    public PrilaBexPayRepositoryImpl(RemoteServiceProvider remoteServiceProvider, ConfigManager configManager) {
        this.remoteServiceProvider = remoteServiceProvider;
        this.configManager = configManager;
    }

    @Override
    public Observable<PayResponse> payPrilaBexByPan(PrilaBexPanPayRequest prilaBexPanPayRequest) {
        Observable<PayResponse> observable;
        // The online check happens when the Observable is built; it keeps that choice even if
        // connectivity changes before subscription.
        if (this.configManager.isNetworkConnected()) {
            observable = this.applySchedulers(this.remoteServiceProvider.getPayService().prilaBexPayByPan(prilaBexPanPayRequest));
        } else {
            // Offline there is no USSD fallback for these purchases; subscribers receive an
            // IOException.
            observable = Observable.create(PanPayErrorSource.INSTANCE);
        }
        return observable;
    }

    @Override
    public Observable<PayResponse> payPrilaBexByWallet(PrilaBexWalletPayRequest prilaBexWalletPayRequest) {
        Observable<PayResponse> observable;
        if (this.configManager.isNetworkConnected()) {
            observable = this.applySchedulers(this.remoteServiceProvider.getPayService().prilaBexPayByWallet(prilaBexWalletPayRequest));
        } else {
            // Same offline behaviour as the card path, through a separate but identical error
            // source.
            observable = Observable.create(WalletPayErrorSource.INSTANCE);
        }
        return observable;
    }

}
