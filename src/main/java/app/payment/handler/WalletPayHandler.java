/*
 * Builds a WalletPayRequest from a product order, subscribes to WalletPayRepository.pay, and hands
 * the Disposable to the caller-supplied addExecution function. Results go to the PaymentAssistant
 * before endPay runs. The handler keeps no per-payment state in fields, so overlapping pay calls
 * do not share data inside it.
 */
package app.payment.handler;

import app.payment.purchase.WalletPayRepository;
import app.order.model.Order;
import app.order.model.ProductOrder;
import app.payment.chain.PaymentAssistant;
import app.payment.model.PayResponse;
import app.payment.request.WalletPayRequest;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Pays a product order from the wallet.
 */
public final class WalletPayHandler implements PayHandler {
    /**
     * Receives the subscription so the caller can dispose it; this class only registers it.
     */
    private final Function1<Disposable, Unit> addExecution;
    private final WalletPayRepository walletPayRepository;
    private final PaymentAssistant paymentManagerAssistant;

    public WalletPayHandler(Function1<? super Disposable, Unit> addExecution,
                            WalletPayRepository walletPayRepository,
                            PaymentAssistant paymentManagerAssistant) {
        Intrinsics.checkNotNullParameter(addExecution, "addExecution");
        Intrinsics.checkNotNullParameter(walletPayRepository, "walletPayRepository");
        Intrinsics.checkNotNullParameter(paymentManagerAssistant, "paymentManagerAssistant");
        this.addExecution = (Function1<Disposable, Unit>) addExecution;
        this.walletPayRepository = walletPayRepository;
        this.paymentManagerAssistant = paymentManagerAssistant;
    }

    @Override
    public void pay(Order order, Function0<Unit> endPay) {
        Intrinsics.checkNotNullParameter(order, "order");
        Intrinsics.checkNotNullParameter(endPay, "endPay");

        // Other order types are ignored: no request is sent and endPay is not called.
        if (order instanceof ProductOrder) {
            // Unlike the card request, this carries no PAN or PIN. The amount string is parsed
            // with Long.parseLong, so "5000" becomes 5000L, and a non-numeric value throws
            // NumberFormatException before anything is subscribed.
            WalletPayRequest walletPayRequest = new WalletPayRequest(
                    order.getDetailResponse().getProductId(),
                    ((ProductOrder) order).getMobileNumber(),
                    Long.parseLong(order.getAmount()),
                    order.getDetailResponse().getCatId(),
                    order.getDetailResponse().getPaymentSubModel().getUssdString(),
                    order.getDetailResponse().getAmountSubModel().getVatPercent()
            );

            Function1<Disposable, Unit> addExecution = this.addExecution;
            // Unlike PanPayWithUssdFallbackHandler there is no retry. Success and error each report to the
            // assistant first and then call endPay once.
            Disposable disposable = this.walletPayRepository.pay(walletPayRequest, order.getDetailResponse()).subscribe(
                    new Consumer<PayResponse>() {
                        @Override
                        public final void accept(PayResponse payResponse) {
                            Intrinsics.checkNotNullExpressionValue(payResponse, "it");
                            WalletPayHandler.this.paymentManagerAssistant.onSuccess(payResponse);
                            endPay.invoke();
                        }
                    },
                    new Consumer<Throwable>() {
                        @Override
                        public final void accept(Throwable throwable) {
                            Intrinsics.checkNotNullExpressionValue(throwable, "it");
                            WalletPayHandler.this.paymentManagerAssistant.onError(throwable);
                            endPay.invoke();
                        }
                    }
            );

            // Fails if subscribe returned null; otherwise the Disposable is registered after
            // subscribe returns, which for a synchronous source is after endPay has already run.
            Intrinsics.checkNotNullExpressionValue(disposable, "walletPayRepository.pay(…      }\n                )");
            addExecution.invoke(disposable);
        }
    }
}
