/*
 * Defers a payment until a step runs: pay stores the order and endPay, then hands this object to
 * the UssdPaymentManager through onStep, and execute later forwards the stored pair to the next
 * handler. setPayHandler must have run before execute reaches that hand-off, or execute throws.
 */
package app.payment.handler;

import app.order.model.Order;
import app.payment.chain.Step;
import app.payment.chain.UssdPaymentManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Requests permission first and passes the purchase on to the next handler once it is granted.
 */
public final class PermissionPendingPayHandler implements PayHandler, Step {
    private final UssdPaymentManager permissionManagerAssistant;
    /**
     * Next handler in the chain; unset until setPayHandler runs, and execute throws if it is still
     * null at that point.
     */
    private PayHandler payHandler;
    public Order order;
    private Function0<Unit> endPay;

    public PermissionPendingPayHandler(UssdPaymentManager permissionManagerAssistant) {
        Intrinsics.checkNotNullParameter(permissionManagerAssistant, "permissionManagerAssistant");
        this.permissionManagerAssistant = permissionManagerAssistant;
    }

    @Override
    public void execute() {
        // If pay has not stored an order and endPay yet, execute returns without doing anything;
        // the inner checks of the same two local values cannot fail once these outer ones pass.
        Order order = this.order;
        if (order != null) {
            PayHandler payHandler = null;
            Function0<Unit> endPay = this.endPay;
            if (endPay != null) {
                PayHandler nextHandler = this.payHandler;
                if (nextHandler != null) {
                    payHandler = nextHandler;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("payHandler");
                    throw null;
                }

                if (order != null) {
                    if (endPay != null) {
                        payHandler.pay(order, endPay);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("endPay");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("order");
                    throw null;
                }
            }
        }
    }

    @Override
    public void pay(Order order, Function0<Unit> endPay) {
        Intrinsics.checkNotNullParameter(order, "order");
        Intrinsics.checkNotNullParameter(endPay, "endPay");

        // Stored before onStep so that execute, whenever it runs, finds this call's order and
        // endPay; a second pay before execute replaces both.
        this.order = order;
        this.endPay = endPay;
        this.permissionManagerAssistant.onStep(this);
    }

    public void setPayHandler(PayHandler payHandler) {
        Intrinsics.checkNotNullParameter(payHandler, "payHandler");
        this.payHandler = payHandler;
    }
}
