/*
 * Pays PrilaBex orders with a card through the PrilaBex pay repository. pay builds a
 * PrilaBexPanPayRequest from the products, price, profile and pay id, plus the order's pan and
 * pin. It subscribes to the card payment stream and passes the subscription to addExecution. A
 * response goes to the assistant's onSuccess and an error goes to onError, and either one then
 * ends the payment. The pan and pin are sent exactly as the order holds them, with no check in
 * this handler.
 */
package app.payment.handler;

import app.order.model.PrilaBexOrder;
import app.order.model.Order;
import app.payment.chain.PaymentAssistant;
import app.payment.model.PayResponse;
import app.payment.request.PrilaBexPanPayRequest;
import app.payment.purchase.PrilaBexPayRepository;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

/**
 * Pays [PrilaBexOrder] items with the card pan and pin through the prilabex pay repository and
 * hands the result to [PaymentAssistant].
 */
public final class PrilabexPayInquiryHandler implements PayHandler {

    /**
     * Receives each subscription made by pay, so its owner can dispose of a pending payment.
     */
    private final Function1<Disposable, Unit> addExecution;
    private final PrilaBexPayRepository prilabexPayRepository;
    /**
     * Gets either the card payment response or the error raised by the stream.
     */
    private final PaymentAssistant paymentManagerAssistant;

    public PrilabexPayInquiryHandler(@NotNull Function1<? super Disposable, Unit> addExecution, @NotNull PrilaBexPayRepository prilabexPayRepository, @NotNull PaymentAssistant paymentManagerAssistant) {
        Intrinsics.checkNotNullParameter(addExecution, "addExecution");
        Intrinsics.checkNotNullParameter(prilabexPayRepository, "prilabexPayRepository");
        Intrinsics.checkNotNullParameter(paymentManagerAssistant, "paymentManagerAssistant");
        this.addExecution = (Function1<Disposable, Unit>) addExecution;
        this.prilabexPayRepository = prilabexPayRepository;
        this.paymentManagerAssistant = paymentManagerAssistant;
    }

    /**
     * Only PrilaBexOrder is handled. For any other order the method returns without calling
     * endPay.
     */
    @Override
    public void pay(@NotNull Order order, @NotNull final Function0<Unit> endPay) {
        Intrinsics.checkNotNullParameter(order, "order");
        Intrinsics.checkNotNullParameter(endPay, "endPay");
        if (order instanceof PrilaBexOrder) {
            PrilaBexOrder prilaBexOrder = (PrilaBexOrder)order;

            // This request adds the order's pan and pin to the four fields the wallet request
            // uses. The pan may have been written earlier by CardPayHandler.onMessage.
            PrilaBexPanPayRequest request =
                    new PrilaBexPanPayRequest(prilaBexOrder.getProducts(),
                    prilaBexOrder.getPrice(),
                    prilaBexOrder.getProfile(),
                    prilaBexOrder.getPayId(),
                    prilaBexOrder.getPan(),
                    prilaBexOrder.getPin());

            Function1<Disposable, Unit> adder = addExecution;

            // Subscribing starts the card payment. Exactly one of the two callbacks below then
            // reports the outcome.
            Disposable subscription = prilabexPayRepository.payPrilaBexByPan(request)
                    .subscribe(
                            new Consumer<PayResponse>() {
                                @Override
                                public final void accept(PayResponse response) {
                                    // Success is reported before the end callback runs, so the
                                    // assistant sees the response first.
                                    paymentManagerAssistant.onSuccess(response);
                                    endPay.invoke();
                                }
                            },
                            new Consumer<Throwable>() {
                                @Override
                                public final void accept(Throwable e) {
                                    // A failed request is passed to onError and then ends the
                                    // payment the same way as a success.
                                    paymentManagerAssistant.onError(e);
                                    endPay.invoke();
                                }}
                            );

            Intrinsics.checkNotNullExpressionValue(subscription, "prilabexPayRepository.p…      }\n                )");
            // Handing the subscription to addExecution lets its owner cancel the payment if it is
            // still pending.
            adder.invoke(subscription);
        }

    }

}
