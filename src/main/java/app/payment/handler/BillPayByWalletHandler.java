/*
 * Pays a bill from the wallet. For BillOrder instances, pay builds a BillWalletPayRequest from the
 * bill id, the pay id and the order amount parsed as a long. It then subscribes to
 * BillPayRepository.payBillByWallet. The PaymentAssistant is told of success or failure, after
 * which endPay runs on both paths, so no further handler is involved. The subscription is handed
 * to addExecution.
 */
package app.payment.handler;

import app.order.model.BillOrder;
import app.order.model.Order;
import app.payment.chain.PaymentAssistant;
import app.payment.model.PayResponse;
import app.payment.purchase.BillPayRepository;
import app.payment.request.BillWalletPayRequest;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class BillPayByWalletHandler implements PayHandler {

    private final Function1<Disposable, Unit> addExecution;
    private final BillPayRepository billPayRepository;
    private final PaymentAssistant paymentManagerAssistant;

    public BillPayByWalletHandler(Function1<? super Disposable, Unit> addExecution, BillPayRepository billPayRepository, PaymentAssistant paymentManagerAssistant) {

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
        // Other order types are ignored. For a BillOrder, an amount that is not plain digits, such
        // as "12,000", makes Long.parseLong throw NumberFormatException before any request is
        // sent.
        if (order instanceof BillOrder) {
            // The amount is the bill's own long, which payByWallet wrote as plain digits.
            BillWalletPayRequest request = new BillWalletPayRequest(
                    ((BillOrder) order).getBillId(),
                    ((BillOrder) order).getPayId(),
                    Long.parseLong(order.getAmount())
            );
            Function1<Disposable, Unit> addExecution = this.addExecution;
            // Nothing is sent until this subscribe call; the response and the error each arrive at
            // exactly one of the two consumers.
            Disposable disposable = billPayRepository.payBillByWallet(request).subscribe(
                    new Consumer<PayResponse>() {
                        @Override
                        public final void accept(PayResponse it) {
                            // onSuccess receives the raw PayResponse, and endPay follows so that
                            // the payment is closed after the result is reported.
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
            Intrinsics.checkNotNullExpressionValue(disposable, "billPayRepository.payByW…      }\n                )");
            // The Disposable is handed to addExecution, so the caller holds the in-flight request.
            addExecution.invoke(disposable);
        }
    }

}
