/*
 * Pays a bill by card. For BillOrder instances, pay builds a BillPanPayRequest from the bill id,
 * pay id, card PAN and PIN, and subscribes to BillPayRepository.payBillByPan. Success is reported
 * to the PaymentAssistant through onSuccess and failure through onError, and both then call
 * endPay. It is a terminal step that holds no next handler. The subscription is handed to
 * addExecution.
 */
package app.payment.handler;

import app.order.model.BillOrder;
import app.order.model.Order;
import app.payment.chain.PaymentAssistant;
import app.payment.model.PayResponse;
import app.payment.purchase.BillPayRepository;
import app.payment.request.BillPanPayRequest;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class BillPayByPanHandler implements PayHandler {
    private final Function1<Disposable, Unit> addExecution;
    private final BillPayRepository billPayRepository;
    private final PaymentAssistant paymentManagerAssistant;

    public BillPayByPanHandler(Function1<? super Disposable, Unit> addExecution,
                               BillPayRepository billPayRepository,
                               PaymentAssistant paymentManagerAssistant) {
        Intrinsics.checkNotNullParameter(addExecution, "addExecution");
        Intrinsics.checkNotNullParameter(billPayRepository, "billPayRepository");
        Intrinsics.checkNotNullParameter(paymentManagerAssistant, "paymentManagerAssistant");
        this.addExecution = (Function1<Disposable, Unit>) addExecution;
        this.billPayRepository = billPayRepository;
        this.paymentManagerAssistant = paymentManagerAssistant;
    }

    @Override
    public void pay(final Order order, final Function0<Unit> endPay) {
        Intrinsics.checkNotNullParameter(order, "order");
        Intrinsics.checkNotNullParameter(endPay, "endPay");
        // Non-bill orders are left untouched: no request is made and endPay is not called.
        if (order instanceof BillOrder) {
            // Values are copied in the order the request constructor takes them: bill id, pay id,
            // PAN, PIN.
            BillPanPayRequest request = new BillPanPayRequest(
                    ((BillOrder) order).getBillId(),
                    ((BillOrder) order).getPayId(),
                    ((BillOrder) order).getPan(),
                    ((BillOrder) order).getPin()
            );

            Function1<Disposable, Unit> addExecution = this.addExecution;
            Disposable disposable = billPayRepository.payBillByPan(request).subscribe(
                    new Consumer<PayResponse>() {
                        @Override
                        public final void accept(PayResponse it) {
                            // The assistant gets the response before endPay runs; the error path
                            // keeps the same order.
                            paymentManagerAssistant.onSuccess(it);
                            endPay.invoke();
                        }
                    },
                    new Consumer<Throwable>() {
                        @Override
                        public final void accept(Throwable it) {
                            paymentManagerAssistant.onError(it);
                            endPay.invoke();
                        }
                    });
            Intrinsics.checkNotNullExpressionValue(disposable, "billPayRepository.payByP…      }\n                )");
            // addExecution receives the Disposable, so the caller holds this request's
            // subscription.
            addExecution.invoke(disposable);
        }
    }

}
