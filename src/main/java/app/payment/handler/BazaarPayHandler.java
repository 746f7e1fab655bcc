/*
 * Starts an in-app purchase for Bazaar wallet-charge orders through a prepare call. pay subscribes
 * to prepareIabPurchase for the order's SKU. On success it keeps the returned IAB token in a field
 * and hands the response message to the ResultHandler, with this object as the WalletEvent. On
 * failure it reports the error to the PaymentAssistant. Both outcomes then call endPay, and the
 * subscription is passed to addExecution.
 */
package app.payment.handler;

import app.order.model.BazaarWalletChargeOrder;
import app.order.model.Order;
import app.payment.chain.PaymentAssistant;
import app.payment.chain.ResultHandler;
import app.payment.model.BazaarPrepareResponse;
import app.payment.purchase.NotificationService;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import wallet.WalletEvent;

public final class BazaarPayHandler implements PayHandler, WalletEvent {

    private final Function1<Disposable, Unit> addExecution;
    private final NotificationService bazaarPayRepository;
    private final PaymentAssistant paymentManagerAssistant;
    private final ResultHandler bazaarAssistant;
    /**
     * Holds the token from the latest successful prepare response. Each success overwrites it, and
     * it stays null until one arrives.
     */
    private String token;

    public BazaarPayHandler(Function1<? super Disposable, Unit> addExecution, NotificationService bazaarPayRepository, PaymentAssistant paymentManagerAssistant, ResultHandler bazaarAssistant) {
        Intrinsics.checkNotNullParameter(addExecution, "addExecution");
        Intrinsics.checkNotNullParameter(bazaarPayRepository, "bazaarPayRepository");
        Intrinsics.checkNotNullParameter(paymentManagerAssistant, "paymentManagerAssistant");
        Intrinsics.checkNotNullParameter(bazaarAssistant, "bazaarAssistant");

        this.addExecution = (Function1<Disposable, Unit>) addExecution;
        this.bazaarPayRepository = bazaarPayRepository;
        this.paymentManagerAssistant = paymentManagerAssistant;
        this.bazaarAssistant = bazaarAssistant;
    }

    @Override
    public void pay(final Order order, final Function0<Unit> endPay) {
        Intrinsics.checkNotNullParameter(order, "order");
        Intrinsics.checkNotNullParameter(endPay, "endPay");
        // Only BazaarWalletChargeOrder is handled; any other order type returns without a request
        // or an endPay call.
        if (order instanceof BazaarWalletChargeOrder) {

            final BazaarWalletChargeOrder bazaarOrder = (BazaarWalletChargeOrder)order;
            Function1<Disposable, Unit> addExecution = this.addExecution;
            Disposable diawsposable = bazaarPayRepository.prepareIabPurchase(bazaarOrder.getSku())
                    .subscribe(
                            new Consumer<BazaarPrepareResponse>() {
                                @Override
                                public final void accept(BazaarPrepareResponse it) {
                                    token = it.getBazaarIabToken();
                                    // Passes this handler as the WalletEvent, so events raised
                                    // from the result handling are delivered back to this object.
                                    bazaarAssistant.handleResult(it.getMessage(), (WalletEvent)BazaarPayHandler.this);
                                    endPay.invoke();
                                }
                            },
                            new Consumer<Throwable>() {
                                @Override
                                public final void accept(Throwable it) {
                                    // A failed prepare call stores no token and leaves the
                                    // previous token in place.
                                    paymentManagerAssistant.onError(it);
                                    endPay.invoke();
                                }
                            });

            Intrinsics.checkNotNullExpressionValue(diawsposable, "bazaarPayRepository.prep…  endPay()\n            })");
            // The Disposable goes to the caller-supplied addExecution, so whoever built this
            // handler holds the in-flight subscription.
            addExecution.invoke(diawsposable);
        }
    }
}
