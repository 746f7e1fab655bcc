/*
 * Asks for payment confirmation before passing an order on. pay stores the order and its end
 * callback, then gives the payment-confirm message and this object to the assistant. pay does not
 * end the payment itself. When the assistant calls notifyEvent, the stored order is forwarded to
 * the handler set by setPayHandler, so pay and setPayHandler must both come before notifyEvent.
 */
package app.payment.handler;

import app.charge.core.ErrorMessageHelper;
import app.order.model.Order;
import app.payment.chain.Notifier;
import app.payment.chain.ValueHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

/**
 * Hands the order to the payment manager assistant, then passes control to the next handler
 * once notified.
 */
public final class OrderPayHandler implements PayHandler, Notifier {

    /**
     * Receives the confirm message along with this object as the one to notify.
     */
    private final ValueHandler paymentManagerAssistant;
    private final ErrorMessageHelper errorMessageHelper;
    private PayHandler payHandler;
    private Order order;
    private Function0<Unit> endPay;

    public OrderPayHandler(@NotNull ValueHandler paymentManagerAssistant,
                           @NotNull ErrorMessageHelper errorMessageHelper) {
        Intrinsics.checkNotNullParameter(paymentManagerAssistant, "paymentManagerAssistant");
        Intrinsics.checkNotNullParameter(errorMessageHelper, "errorMessageHelper");
        this.paymentManagerAssistant = paymentManagerAssistant;
        this.errorMessageHelper = errorMessageHelper;
    }

    @Override
    public void notifyEvent() {
        // Forwards the order and callback from the most recent pay call.
        payHandler.pay(order, endPay);
    }


    @Override
    public void pay(@NotNull Order order, @NotNull final Function0<Unit> endPay) {
        Intrinsics.checkNotNullParameter(order, "order");
        Intrinsics.checkNotNullParameter(endPay, "endPay");
        this.endPay = endPay;
        this.order = order;
        // Any order type is accepted. Only the message text comes from ErrorMessageHelper.
        paymentManagerAssistant.handleValue(errorMessageHelper.payConfirmExceptionMessage(), this);
    }

    public void setPayHandler(@NotNull PayHandler payHandler) {
        Intrinsics.checkNotNullParameter(payHandler, "payHandler");
        this.payHandler = payHandler;
    }
}
