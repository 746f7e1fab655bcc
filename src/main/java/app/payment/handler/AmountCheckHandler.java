/*
 * Validates an order's amount before handing it to the next PayHandler in a chain. For products
 * without a fixed amount, pay stores endPay and calls checkAmount. checkAmount either runs a
 * PayRetry callback that forwards the order, or sends a range error message to the TextReceiver
 * and ends the payment. For fixed-amount products, the order's amount is overwritten with the
 * fixed price and the order is forwarded unchecked. pay and checkAmount share the next handler in
 * payHandler and the latest endPay in a field.
 */
package app.payment.handler;

import app.charge.core.ErrorMessageHelper;
import app.charge.core.AmountRangeRule;
import app.order.model.Order;
import app.payment.chain.TextReceiver;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

/**
 * Chain step that checks the entered amount against the product's min and max before passing the
 * order on. setNext must be called before pay, or forwarding ends in a thrown exception.
 */
public final class AmountCheckHandler implements PayHandler {

    private final AmountRangeRule amountHelper;
    private final ErrorMessageHelper errorMessageHelper;
    private final TextReceiver amountInvalidAssistant;
    private PayHandler payHandler;
    /**
     * Set by each pay call and read by checkAmount on the rejection path, so checkAmount must only
     * run after pay has stored it.
     */
    private Function0<Unit> endPay;

    public AmountCheckHandler(AmountRangeRule amountHelper, ErrorMessageHelper errorMessageHelper, TextReceiver amountInvalidAssistant) {
        Intrinsics.checkNotNullParameter(amountHelper, "amountHelper");
        Intrinsics.checkNotNullParameter(errorMessageHelper, "errorMessageHelper");
        Intrinsics.checkNotNullParameter(amountInvalidAssistant, "amountInvalidAssistant");
        this.amountHelper = amountHelper;
        this.errorMessageHelper = errorMessageHelper;
        this.amountInvalidAssistant = amountInvalidAssistant;
    }

    /**
     * Takes the order's amount string and the min and max from the amount sub-model. onValid runs
     * only when AmountRangeRule accepts the amount. Otherwise the user gets the range message and
     * the stored endPay ends the whole payment, so nothing is forwarded.
     */
    private void checkAmount(Order order, Function0<Unit> onValid) {
        if (amountHelper.isInRange(order.getAmount(), order.getDetailResponse().getAmountSubModel().getMinAcceptableAmount(), order.getDetailResponse().getAmountSubModel().getMaxAcceptableAmount())) {
            onValid.invoke();
        } else {
            amountInvalidAssistant.receive(errorMessageHelper.amountInvalidMessage(order.getDetailResponse().getAmountSubModel().getMinAcceptableAmount(), order.getDetailResponse().getAmountSubModel().getMaxAcceptableAmount()));
            Function0<Unit> endPayCallback = endPay;
            if (endPayCallback == null) {
                Intrinsics.throwUninitializedPropertyAccessException("endPay");
                throw null;
            }
            endPayCallback.invoke();
        }
    }

    @Override
    public void pay(Order order, Function0<Unit> endPay) {
        Intrinsics.checkNotNullParameter(order, "order");
        Intrinsics.checkNotNullParameter(endPay, "endPay");

        // Stored before any check so that the rejection branch in checkAmount ends this same
        // payment.
        this.endPay = endPay;
        // A non-fixed amount is range-checked here; a fixed amount is taken from the product
        // itself.
        if (!order.getDetailResponse().getAmountSubModel().getFixedAmount()) {

            // Passes the order on to the next handler once the amount has been accepted
            final class PayRetry extends Lambda implements Function0 {

                PayRetry() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    this.retry();
                    return Unit.INSTANCE;
                }

                public final void retry() {
                    PayHandler handler = AmountCheckHandler.this.payHandler;
                    if (handler == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("payHandler");
                        throw null;
                    } else {
                        handler.pay(order, endPay);
                    }
                }
            }
            // Forwarding is wrapped in PayRetry, so the next handler is reached only if
            // checkAmount accepts the amount.
            checkAmount(order, new PayRetry());
        } else {
            // Replaces whatever amount the order held with the product's fixed price as a string.
            // For example, a fixed price of 50000 makes the amount "50000", and the order is then
            // forwarded with no range check.
            order.setAmount(String.valueOf(order.getDetailResponse().getAmountSubModel().getFixedPrice()));
            PayHandler handler = payHandler;
            if (handler == null) {
                Intrinsics.throwUninitializedPropertyAccessException("payHandler");
                throw null;
            } else {
                handler.pay(order, endPay);
            }
        }
    }

    public void setNext(PayHandler payHandler) {
        Intrinsics.checkNotNullParameter(payHandler, "payHandler");
        this.payHandler = payHandler;
    }
}
