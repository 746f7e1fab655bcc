/*
 * Asks the user to confirm a wallet payment before the order moves on. pay stores the order and
 * endPay and computes the total including VAT. It compares that total with the wallet balance
 * already in the payment sub-model, then gives a WalletConfirmModel and this object as listener to
 * the PaymentResultHandler. When confirmation returns through onConfirm, the stored order and
 * endPay go to the handler set by setPayHandler. pay must therefore run before onConfirm.
 */
package app.payment.handler;

import app.order.model.Order;
import app.payment.chain.PaymentResultHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import wallet.ConfirmListener;
import wallet.WalletConfirmModel;

public final class WalletConsumeHandler implements PayHandler, ConfirmListener {

    /**
     * Both this field and order are filled by pay and read only by onConfirm.
     */
    private Function0<Unit> endPay;
    private Order order;
    private final PaymentResultHandler walletConsumeAssistant;
    private PayHandler payHandler;

    public WalletConsumeHandler(PaymentResultHandler walletConsumeAssistant) {

        Intrinsics.checkNotNullParameter(walletConsumeAssistant, "walletConsumeAssistant");
        this.walletConsumeAssistant = walletConsumeAssistant;
    }

    @Override
    public void onConfirm() {
        PayHandler handler = payHandler;
        if (handler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("payHandler");
            throw null;
        } else {
            Order currentOrder = order;
            if (currentOrder == null) {
                Intrinsics.throwUninitializedPropertyAccessException("order");
                throw null;
            } else {
                Function0<Unit> currentEndPay = endPay;
                if (currentEndPay == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("endPay");
                    throw null;
                } else {
                    handler.pay(currentOrder, currentEndPay);
                }
            }
        }
    }


    @Override
    public void pay(Order order, Function0<Unit> endPay) {
        Intrinsics.checkNotNullParameter(order, "order");
        Intrinsics.checkNotNullParameter(endPay, "endPay");
        this.endPay = endPay;
        // The total is the amount plus the amount times VatPercent/100, truncated to a long. If
        // that ratio is 0.09, an amount of 10000 gives 10900.
        long total = (long) (Long.parseLong(order.getAmount()) + (Long.parseLong(order.getAmount()) * (order.getDetailResponse().getAmountSubModel().getVatPercent() / 100)));

        // True only when the total exceeds the balance; a total equal to the balance counts as
        // enough.
        boolean isBalanceNotEnough = total > order.getDetailResponse().getPaymentSubModel().getWalletBalance();
        this.order = order;
        WalletConfirmModel walletConfirmModel = new WalletConfirmModel(
                isBalanceNotEnough,
                order.getDetailResponse().getPaymentSubModel().getWalletBalance(),
                order.getDetailResponse().getProductSubModel().getProductTitle(),
                Long.parseLong(order.getAmount()),
                total
        );

        // Passing this as the listener is what lets onConfirm be triggered later. pay itself
        // neither forwards the order nor calls endPay.
        walletConsumeAssistant.onResult(walletConfirmModel, this);
    }


    /**
     * This must run before onConfirm; otherwise onConfirm throws on the unset payHandler.
     */
    public void setPayHandler(PayHandler payHandler) {
        Intrinsics.checkNotNullParameter(payHandler, "payHandler");
        this.payHandler = payHandler;
    }

}
