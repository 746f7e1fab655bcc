/*
 * Pays PrilaBex orders from a wallet through the PrilaBex pay repository. pay builds a
 * PrilaBexWalletPayRequest from the products, price, profile and pay id, with no pan or pin. It
 * subscribes to the repository's wallet payment stream and passes the subscription to
 * addExecution. A success goes to the assistant's onSuccess and a failure goes to onError. In both
 * cases the end callback runs afterwards, so every handled order ends its payment exactly once
 * through this path.
 */
package app.payment.handler;

import app.order.model.PrilaBexOrder;
import app.order.model.Order;
import app.payment.chain.PaymentAssistant;
import app.payment.model.PayResponse;
import app.payment.request.PrilaBexWalletPayRequest;
import app.payment.purchase.PrilaBexPayRepository;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

/**
 * Handles [PrilaBexOrder] items by sending a request without card details to the prilabex pay
 * repository and handing the result to [PaymentAssistant].
 */
public final class PrilabexPayHandler implements PayHandler {

    /**
     * Receives each subscription made by pay, so its owner can dispose of a pending payment.
     */
    private final Function1<Disposable, Unit> addExecution;
    private final PrilaBexPayRepository prilabexPayRepository;
    /**
     * Gets either the payment response or the error from the wallet payment stream.
     */
    private final PaymentAssistant paymentManagerAssistant;

    public PrilabexPayHandler(@NotNull Function1<? super Disposable, Unit> addExecution, @NotNull PrilaBexPayRepository prilabexPayRepository, @NotNull PaymentAssistant paymentManagerAssistant) {
        Intrinsics.checkNotNullParameter(addExecution, "addExecution");
        Intrinsics.checkNotNullParameter(prilabexPayRepository, "prilabexPayRepository");
        Intrinsics.checkNotNullParameter(paymentManagerAssistant, "paymentManagerAssistant");
        this.addExecution = (Function1<Disposable, Unit>) addExecution;
        this.prilabexPayRepository = prilabexPayRepository;
        this.paymentManagerAssistant = paymentManagerAssistant;
    }

    /**
     * Only PrilaBexOrder is handled. Any other order returns without calling endPay.
     */
    @Override
    public void pay(@NotNull Order order, @NotNull final Function0<Unit> endPay) {
        Intrinsics.checkNotNullParameter(order, "order");
        Intrinsics.checkNotNullParameter(endPay, "endPay");
        if (order instanceof PrilaBexOrder) {
            PrilaBexOrder prilaBexOrder = (PrilaBexOrder)order;

            // Only these four order fields are sent. The order's pan and pin are not read by this
            // handler.
            PrilaBexWalletPayRequest request =
                    new PrilaBexWalletPayRequest(prilaBexOrder.getProducts(),
                            prilaBexOrder.getPrice(),
                            prilaBexOrder.getProfile(),
                            prilaBexOrder.getPayId());

            Function1<Disposable, Unit> adder = addExecution;

            // The subscription starts the repository call. Whichever callback fires decides how
            // the payment is reported.
            Disposable subscription = prilabexPayRepository.payPrilaBexByWallet(request)
                    .subscribe(new Consumer<PayResponse>() {
                        @Override
                        public final void accept(PayResponse response) {
                            // Success is reported before the payment ends, so the assistant has
                            // the response first.
                            paymentManagerAssistant.onSuccess(response);
                            endPay.invoke();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public final void accept(Throwable e) {
                            // A failed request is passed to the assistant and ends the payment the
                            // same way.
                            paymentManagerAssistant.onError(e);
                            endPay.invoke();
                        }});
            Intrinsics.checkNotNullExpressionValue(subscription, "prilabexPayRepository.p\u2026()\n                    })"
            );

            // The subscription is handed over only after subscribe has returned it.
            adder.invoke(subscription);
        }
    }

}
