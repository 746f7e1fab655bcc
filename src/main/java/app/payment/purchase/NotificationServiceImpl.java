/*
 * Prepares an in-app purchase by wrapping the sku in a prepare request and handing it to the pay
 * service obtained from the remote service provider. The resulting observable goes through the
 * inherited applySchedulers before being returned.
 */
package app.payment.purchase;

import android.content.Context;

import app.payment.model.BazaarPrepareResponse;
import app.payment.request.BazaarPrepareIABPayRequest;
import app.charge.core.ErrorMessageHelper;
import app.charge.core.JsonConverter;
import app.services.RemoteServiceProvider;

import io.reactivex.Observable;

public final class NotificationServiceImpl
extends NotificationService {
    private final ErrorMessageHelper errorMessageHelper;
    private final RemoteServiceProvider remoteServiceProvider;
    private final JsonConverter serializationHelper;

    public NotificationServiceImpl(RemoteServiceProvider remoteServiceProvider, ErrorMessageHelper errorMessageHelper, Context context, JsonConverter jsonConverter) {
        this.remoteServiceProvider = remoteServiceProvider;
        this.errorMessageHelper = errorMessageHelper;
        this.serializationHelper = jsonConverter;
    }

    @Override
    public Observable<BazaarPrepareResponse> prepareIabPurchase(String sku) {
        // getPayService is looked up again on every call, so each preparation uses whatever
        // service the provider returns at that moment.
        return this.applySchedulers(this.remoteServiceProvider.getPayService().iabPrepare(new BazaarPrepareIABPayRequest(sku)));
    }
}
