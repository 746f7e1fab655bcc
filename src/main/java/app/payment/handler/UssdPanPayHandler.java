package app.payment.handler;

import app.order.model.Order;
import app.order.model.ProductOrder;
import app.payment.chain.PaymentAssistant;
import app.payment.model.PayResponse;
import app.payment.purchase.PanPayRepository;
import app.payment.request.PanPayRequest;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

/**
 * Last step of the USSD product chain: builds the product's USSD string from the order through
 * panPayRepository and hands the result to the assistant, which dials it.
 */
public final class UssdPanPayHandler implements PayHandler {

    public Function0<Unit> endPay;
    private final Function1<Disposable, Unit> addExecution;
    private final PanPayRepository panPayRepository;
    private final PaymentAssistant paymentManagerAssistant;

    public UssdPanPayHandler(@NotNull Function1<? super Disposable, Unit> addExecution, @NotNull PanPayRepository panPayRepository, @NotNull PaymentAssistant paymentManagerAssistant) {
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
        if (order instanceof ProductOrder) {
            ProductOrder concrete = (ProductOrder) order;
            this.endPay = endPay;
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

            // The USSD route never asks the server: the string is composed on the device.
            Disposable subscription = panPayRepository
                    .payByException(request, order.getDetailResponse())
                    .subscribe(
                            new Consumer<PayResponse>() {
                                @Override
                                public final void accept(PayResponse response) {
                                    paymentManagerAssistant.onSuccess(response);
                                    endPay.invoke();
                                }
                            },
                            new Consumer<Throwable>() {
                                @Override
                                public final void accept(Throwable throwable) {
                                    paymentManagerAssistant.onError(throwable);
                                    endPay.invoke();
                                }
                            }
                    );
            addExecution.invoke(subscription);
        }
    }
}
