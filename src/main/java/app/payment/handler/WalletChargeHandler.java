/*
 * Charges the wallet from a card for PanWalletChargeOrder orders. pay records endPay in a public
 * field and builds a WalletChargeRequest from the amount parsed as a long, the card PAN and PIN,
 * and the USSD string in the payment sub-model. It then subscribes to
 * WalletChargeRepository.payWalletCharge. The PaymentManagerComposite receives onSuccess or
 * onError, after which endPay runs. There is no next handler, so the order's path ends here.
 */
package app.payment.handler;

import app.order.model.Order;
import app.order.model.PanWalletChargeOrder;
import app.payment.chain.PaymentManagerComposite;
import app.payment.model.PayResponse;
import app.payment.purchase.WalletChargeRepository;
import app.payment.request.WalletChargeRequest;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class WalletChargeHandler implements PayHandler {

    /**
     * Public and overwritten on each PanWalletChargeOrder payment. The callbacks below use the
     * captured endPay parameter, not this field.
     */
    public Function0<Unit> endPay;
    private final Function1<Disposable, Unit> addExecution;
    private final WalletChargeRepository walletChargeRepository;
    private final PaymentManagerComposite paymentManagerAssistant;

    public WalletChargeHandler(
            Function1<? super Disposable, Unit> addExecution,
            WalletChargeRepository walletChargeRepository,
            PaymentManagerComposite paymentManagerAssistant
                               ) {

        Intrinsics.checkNotNullParameter(addExecution, "addExecution");
        Intrinsics.checkNotNullParameter(walletChargeRepository, "walletChargeRepository");
        Intrinsics.checkNotNullParameter(paymentManagerAssistant, "paymentManagerAssistant");
        this.addExecution = (Function1<Disposable, Unit>) addExecution;
        this.walletChargeRepository = walletChargeRepository;
        this.paymentManagerAssistant = paymentManagerAssistant;
    }

    @Override
    public void pay(final Order order,final Function0<Unit> endPay) {
        Intrinsics.checkNotNullParameter(order, "order");
        Intrinsics.checkNotNullParameter(endPay, "endPay");
        // Other order types return at once, with no request and no endPay call.
        if (order instanceof PanWalletChargeOrder) {
            this.endPay = endPay;
            // Long.parseLong needs the amount as plain digits. "20000" works, but "20,000" throws
            // NumberFormatException before any request is sent.
            WalletChargeRequest request = new WalletChargeRequest(
                    Long.parseLong(order.getAmount()),
                    ((PanWalletChargeOrder) order).getPan(),
                    ((PanWalletChargeOrder) order).getPin(),
                    order.getDetailResponse().getPaymentSubModel().getUssdString());
            Function1<Disposable, Unit> addExecution = this.addExecution;
            Disposable disposable = walletChargeRepository.payWalletCharge(request)
                    .subscribe(
                            new Consumer<PayResponse>() {
                                @Override
                                public final void accept(PayResponse it) {
                                    // The outcome is reported before endPay on both paths, so the
                                    // composite sees the result first.
                                    paymentManagerAssistant.onSuccess(it);
                                    endPay.invoke();
                                }
                            },
                            new Consumer<Throwable>() {
                                @Override
                                public final void accept(Throwable throwable) {
                                    paymentManagerAssistant.onError(throwable);
                                    endPay.invoke();
                                }
                            });

            Intrinsics.checkNotNullExpressionValue(disposable, "walletChargeRepository.p…   endPay()\n            }");
            // The Disposable is handed to addExecution, so the caller holds the in-flight charge.
            addExecution.invoke(disposable);
        }
    }

}
