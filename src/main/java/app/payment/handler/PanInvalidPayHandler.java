package app.payment.handler;

import app.order.model.PrilaBexOrder;
import app.order.model.Order;
import app.payment.chain.ControlHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

/**
 * For payment methods other than 1, 2 and 4, requires a pin before passing the order to the next
 * handler; without one it notifies [panInvalidAssistant] and ends the payment.
 */
public final class PanInvalidPayHandler implements PayHandler {

    private PayHandler payHandler;
    private final ControlHandler panInvalidAssistant;

    public PanInvalidPayHandler(@NotNull ControlHandler panInvalidAssistant) {
        Intrinsics.checkNotNullParameter(panInvalidAssistant, "panInvalidAssistant");
        this.panInvalidAssistant = panInvalidAssistant;
    }

    public void setNextHandler(@NotNull PayHandler payHandler) {
        Intrinsics.checkNotNullParameter(payHandler, "payHandler");
        this.payHandler = payHandler;
    }

    @Override
    public void pay(@NotNull Order order, @NotNull Function0<Unit> endPay) {
        Intrinsics.checkNotNullParameter(order, "order");
        Intrinsics.checkNotNullParameter(endPay, "endPay");
        // Orders that are not PrilaBexOrder are neither forwarded nor ended.
        if (order instanceof PrilaBexOrder) {
            PrilaBexOrder prilaBexOrder = (PrilaBexOrder) order;

            // Payment methods 1, 2 and 4 go on without any pin check.
            if (prilaBexOrder.getDefaultPaymentMethod() == 2 || prilaBexOrder.getDefaultPaymentMethod() == 1 || prilaBexOrder.getDefaultPaymentMethod() == 4) {
                payHandler.pay(order, endPay);
            } else if (!Intrinsics.areEqual(prilaBexOrder.getPin(), "")) {
                payHandler.pay(order, endPay);
            } else {
                // The chain stops here. The assistant is cleared and the payment is ended.
                panInvalidAssistant.clear();
                endPay.invoke();
            }
        }
    }
}
