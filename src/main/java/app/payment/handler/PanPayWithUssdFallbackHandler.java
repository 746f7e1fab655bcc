/*
 * pay builds a single PanPayRequest from a product order and its detail response, subscribes to
 * payByPan, and hands each resulting Disposable to the caller-supplied addExecution function. Both
 * the first call and the payByException retry report their outcome to the PaymentAssistant before
 * running endPay. The retry is started from inside the first call's error callback and reuses the
 * same request object. Orders that are not ProductOrder are ignored.
 */
package app.payment.handler;

import app.payment.purchase.PanPayRepository;
import app.order.model.Order;
import app.order.model.ProductOrder;
import app.payment.chain.PaymentAssistant;
import app.payment.model.PayResponse;
import app.payment.request.PanPayRequest;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Pays a product order by card. On error, the payment is sent again through the
 * repository's exception call.
 */
public final class PanPayWithUssdFallbackHandler implements PayHandler {
    /**
     * Receives every subscription this handler starts, so the caller owns their lifetime; nothing
     * in this class disposes them.
     */
    private final Function1<Disposable, Unit> addExecution;
    private final PanPayRepository panPayRepository;
    private final PaymentAssistant paymentManagerAssistant;
    /**
     * Holds the endPay of the latest product-order pay call; the callbacks below use the captured
     * parameter, not this field.
     */
    public Function0<Unit> endPay;

    public PanPayWithUssdFallbackHandler(Function1<? super Disposable, Unit> addExecution,
                          PanPayRepository panPayRepository,
                          PaymentAssistant paymentManagerAssistant) {
        Intrinsics.checkNotNullParameter(addExecution, "addExecution");
        Intrinsics.checkNotNullParameter(panPayRepository, "panPayRepository");
        Intrinsics.checkNotNullParameter(paymentManagerAssistant, "paymentManagerAssistant");
        // The cast narrows the wildcard type so the function can be stored and later invoked with
        // a Disposable.
        this.addExecution = (Function1<Disposable, Unit>) addExecution;
        this.panPayRepository = panPayRepository;
        this.paymentManagerAssistant = paymentManagerAssistant;
    }

    @Override
    public void pay(Order order, Function0<Unit> endPay) {
        Intrinsics.checkNotNullParameter(order, "order");
        Intrinsics.checkNotNullParameter(endPay, "endPay");

        // A non-product order falls through: no request is sent and endPay is never called, so the
        // caller's completion callback does not fire.
        if (order instanceof ProductOrder) {
            this.endPay = endPay;

            // Built once and reused by the retry. Long.parseLong turns an amount such as "12000"
            // into 12000L; a non-numeric amount throws NumberFormatException here, before any
            // subscription or addExecution call.
            PanPayRequest panPayRequest = new PanPayRequest(
                    order.getDetailResponse().getProductId(),
                    ((ProductOrder) order).getMobileNumber(),
                    ((ProductOrder) order).getPan(),
                    ((ProductOrder) order).getPin(),
                    Long.parseLong(order.getAmount()),
                    order.getDetailResponse().getCatId(),
                    order.getDetailResponse().getPaymentSubModel().getUssdString(),
                    order.getDetailResponse().getAmountSubModel().getVatPercent()
            );

            Function1<Disposable, Unit> addExecution = this.addExecution;

            // On success the assistant receives the response first and endPay runs after it, so
            // the chain never ends before the result is reported.
            Disposable disposable = panPayRepository.payByPan(panPayRequest, order.getDetailResponse()).subscribe(
                    new Consumer<PayResponse>() {
                        @Override
                        public final void accept(PayResponse payResponse) {
                            Intrinsics.checkNotNullExpressionValue(payResponse, "it");
                            PanPayWithUssdFallbackHandler.this.paymentManagerAssistant.onSuccess(payResponse);
                            endPay.invoke();
                        }
                    },
                    new Consumer<Throwable>() {
                        @Override
                        public final void accept(Throwable throwable) {
                            Function1<Disposable, Unit> addExecution = PanPayWithUssdFallbackHandler.this.addExecution;

                            // A failure of the first call is retried once through payByException
                            // with the same request and detail response. If the retry fails too,
                            // its error is reported and endPay runs.
                            Disposable fallbackDisposable = PanPayWithUssdFallbackHandler.this.panPayRepository.payByException(panPayRequest, order.getDetailResponse()).subscribe(
                                    new Consumer<PayResponse>() {
                                        @Override
                                        public final void accept(PayResponse payResponse) {
                                            Intrinsics.checkNotNullExpressionValue(payResponse, "it");
                                            PanPayWithUssdFallbackHandler.this.paymentManagerAssistant.onSuccess(payResponse);
                                            endPay.invoke();
                                        }
                                    },
                                    new Consumer<Throwable>() {
                                        @Override
                                        public final void accept(Throwable retryError) {
                                            PanPayWithUssdFallbackHandler.this.paymentManagerAssistant.onError(retryError);
                                            endPay.invoke();
                                        }
                                    }
                            );

                            // The retry's Disposable is registered from inside the error callback,
                            // so it reaches addExecution only after the first call has failed; if
                            // the first source fails synchronously, this happens before the outer
                            // Disposable is registered below.
                            Intrinsics.checkNotNullExpressionValue(fallbackDisposable, "panPayRepository.payByEx…y()\n                    }");
                            addExecution.invoke(fallbackDisposable);
                        }
                    }
            );
            // Throws if subscribe returned null; otherwise the first Disposable is handed over
            // once the subscribe call returns.
            Intrinsics.checkNotNullExpressionValue(disposable, "panPayRepository.pay(\n  …    })\n                })");
            addExecution.invoke(disposable);
        }
    }
}
