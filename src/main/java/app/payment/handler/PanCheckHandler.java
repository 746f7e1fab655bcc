/*
 * Decides whether a bill order needs a PIN before it moves on. When the order's default payment
 * method is 1 or 2, the order goes straight to the next handler. For any other method it is
 * forwarded only if the PIN is non-empty. Otherwise the ControlHandler is cleared and endPay ends
 * the payment.
 */
package app.payment.handler;

import app.order.model.BillOrder;
import app.order.model.Order;
import app.payment.chain.ControlHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class PanCheckHandler implements PayHandler {

    private final ControlHandler panInvalidAssistant;
    private PayHandler payHandler;

    public PanCheckHandler(ControlHandler panInvalidAssistant) {

        Intrinsics.checkNotNullParameter(panInvalidAssistant, "panInvalidAssistant");
        this.panInvalidAssistant = panInvalidAssistant;
    }


    public void setNextHandler(PayHandler payHandler) {
        Intrinsics.checkNotNullParameter(payHandler, "payHandler");
        this.payHandler = payHandler;
    }

    @Override
    public void pay(final Order order, Function0<Unit> endPay) {
        Intrinsics.checkNotNullParameter(order, "order");
        Intrinsics.checkNotNullParameter(endPay, "endPay");
        // Non-bill orders are neither forwarded nor ended.
        if (order instanceof BillOrder) {
            BillOrder o = (BillOrder)order;

            PayHandler handler;
            // Methods 1 and 2 skip the PIN test. Method 3 with PIN "" is stopped, while method 3
            // with a non-empty PIN passes.
            if (o.getDefaultPaymentMethod() != 2 && o.getDefaultPaymentMethod() != 1) {
                if (!Intrinsics.areEqual(o.getPin(), "")) {
                    handler = payHandler;
                    if (handler == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("payHandler");
                        throw null;
                    }
                } else {
                    // Clearing runs before endPay, and return skips the shared forward below.
                    panInvalidAssistant.clear();
                    endPay.invoke();
                    return;
                }
            } else {
                handler = payHandler;
                if (handler == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("payHandler");
                    throw null;
                }
            }
            // Both accepted branches meet here; setNextHandler must have run or the lookups above
            // throw.
            handler.pay(order, endPay);
        }
    }
}
