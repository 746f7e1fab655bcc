/*
 * Stops the chain when the order's detail response has an empty USSD string. In that case pay
 * passes increaseValidityMessage and this object to CallbackHandler.handleCallback, and the
 * payment ends only when fire runs endPay; otherwise the order and endPay go unchanged to the
 * handler set by setPayHandler.
 */
package app.payment.handler;

import app.charge.core.ErrorMessageHelper;
import app.order.model.Order;
import app.payment.chain.CallbackHandler;
import app.payment.chain.Trigger;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Reports an order without a USSD code and ends the payment; otherwise passes the purchase on.
 */
public final class UssdInvalidPayHandler implements PayHandler, Trigger {
    private final ErrorMessageHelper errorMessageHelper;
    private final CallbackHandler ussdInvalidAssistant;
    private PayHandler payHandler;
    private Function0<Unit> endPay;

    public UssdInvalidPayHandler(ErrorMessageHelper errorMessageHelper,
            CallbackHandler ussdInvalidAssistant) {
        Intrinsics.checkNotNullParameter(errorMessageHelper, "errorMessageHelper");
        Intrinsics.checkNotNullParameter(ussdInvalidAssistant, "ussdInvalidAssistant");
        this.errorMessageHelper = errorMessageHelper;
        this.ussdInvalidAssistant = ussdInvalidAssistant;
    }

    /**
     * Throws if pay has not run yet, since endPay is stored only there.
     */
    @Override
    public void fire() {
        Function0<Unit> endPay = this.endPay;
        if (endPay != null) {
            endPay.invoke();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("endPay");
            throw null;
        }
    }

    @Override
    public void pay(Order order, Function0<Unit> endPay) {
        Intrinsics.checkNotNullParameter(order, "order");
        Intrinsics.checkNotNullParameter(endPay, "endPay");

        // Saved before the check because the empty-USSD path leaves endPay for fire to call later.
        this.endPay = endPay;

        // Only a zero-length string counts as missing; a string of spaces has length above zero
        // and is passed on.
        if (order.getDetailResponse().getPaymentSubModel().getUssdString().length() == 0) {
            this.ussdInvalidAssistant.handleCallback(this.errorMessageHelper.increaseValidityMessage(), this);
        } else {
            PayHandler payHandler = this.payHandler;
            if (payHandler != null) {
                payHandler.pay(order, endPay);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("payHandler");
                throw null;
            }
        }
    }

    public void setPayHandler(PayHandler payHandler) {
        Intrinsics.checkNotNullParameter(payHandler, "payHandler");
        this.payHandler = payHandler;
    }
}
