/*
 * Pays product orders by card through the pan pay repository. pay copies the product id, mobile
 * number, pan, pin, amount, category id, USSD string and VAT percent into a PanPayRequest. It then
 * subscribes to the repository's payment stream and hands the subscription to addExecution. A
 * response goes to the assistant's onSuccess and an error goes to onError, and both then end the
 * payment. Orders that are not ProductOrder are ignored.
 */
package app.payment.handler;

import app.order.model.Order;
import app.order.model.ProductOrder;
import app.payment.chain.PaymentAssistant;
import app.payment.model.PayResponse;
import app.payment.request.PanPayRequest;
import app.payment.purchase.PanPayRepository;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class PanPayHandler implements PayHandler {

    /**
     * Latest end callback, assigned only when a product order arrives.
     */
    public Function0<Unit> endPay;
    private final Function1<Disposable, Unit> addExecution;
    private final PanPayRepository panPayRepository;
    private final PaymentAssistant paymentManagerAssistant;

    public PanPayHandler(@NotNull Function1<? super Disposable, Unit> addExecution, @NotNull PanPayRepository panPayRepository, @NotNull PaymentAssistant paymentManagerAssistant) {
        Intrinsics.checkNotNullParameter(addExecution, "addExecution");
        Intrinsics.checkNotNullParameter(panPayRepository, "panPayRepository");
        Intrinsics.checkNotNullParameter(paymentManagerAssistant, "paymentManagerAssistant");
        this.addExecution = (Function1<Disposable, Unit>) addExecution;
        this.panPayRepository = panPayRepository;
        this.paymentManagerAssistant = paymentManagerAssistant;
    }


    @Override
    public void pay(@NotNull Order order, @NotNull final Function0<Unit> endPay) {
        Intrinsics.checkNotNullParameter(order, "order");
        Intrinsics.checkNotNullParameter(endPay, "endPay");
        // Other order types return without sending a request or ending the payment.
        if (order instanceof ProductOrder) {
            ProductOrder concrete = (ProductOrder)order;
            this.endPay = endPay;
            // The amount string goes through Long.parseLong, so "25000" becomes 25000. An empty or
            // non-numeric amount throws NumberFormatException before any request is made.
            PanPayRequest request = new PanPayRequest(
                    order.getDetailResponse().getProductId(),
                    concrete.getMobileNumber(),
                    concrete.getPan(),
                    concrete.getPin(),
                    Long.parseLong(order.getAmount()),
                    order.getDetailResponse().getCatId(),
                    order.getDetailResponse().getPaymentSubModel().getUssdString(),
                    order.getDetailResponse().getAmountSubModel().getVatPercent()
            );

            Function1<Disposable, Unit> adder = addExecution;

            // endPay runs when a response arrives or when the request fails.
            Disposable subscription = panPayRepository
                    .payByException(request, order.getDetailResponse())
                    .subscribe(
                            new Consumer<PayResponse>() {
                                @Override
                                public final void accept(PayResponse response) {
                                    // The assistant sees the response before the end callback
                                    // runs.
                                    paymentManagerAssistant.onSuccess(response);
                                    endPay.invoke();
                                }
                            },
                            new Consumer<Throwable>() {
                                @Override
                                public final void accept(Throwable throwable) {
                                    // A failed request is reported to the assistant and ends the
                                    // payment in the same way.
                                    paymentManagerAssistant.onError(throwable);
                                    endPay.invoke();
                                }
                            }
                    );

            Intrinsics.checkNotNullExpressionValue(subscription, "panPayRepository.payByEx…ndPay()\n                }");
            // Passing the subscription to addExecution lets its owner dispose of the pending
            // payment.
            adder.invoke(subscription);
        }


    }
}
