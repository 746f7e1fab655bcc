/*
 * Makes sure product and wallet-charge orders carry a pin before the next handler sees them. pay
 * stores the order and its callback. If the pin is non-empty, the order is forwarded at once. If
 * the pin is empty, this object is registered with the observer and the payment ends. A password
 * later given to onMessage is set as the pin on the stored typed order, which is then forwarded
 * with the stored callback. Other order types are stored but neither forwarded nor ended.
 */
package app.payment.handler;

import app.order.model.Order;
import app.order.model.PanWalletChargeOrder;
import app.order.model.ProductOrder;
import app.payment.chain.MessageHandler;
import app.payment.chain.PaymentObserver;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

/**
 * Asks for the card password when the order has none, then passes the order to the next handler.
 */
public final class PasswordPayHandler implements PayHandler, MessageHandler {

    private PayHandler payHandler;
    private final PaymentObserver panInvalidAssistant;
    /**
     * Order from the latest pay call, of any type. Its runtime type picks the branch in onMessage.
     */
    public Order order;
    /**
     * Typed reference set by pay for product orders, so onMessage can write the pin onto it.
     */
    public ProductOrder productOrder;
    /**
     * Typed reference set by pay for wallet-charge orders, used by onMessage in the same way.
     */
    public PanWalletChargeOrder walletOrder;
    public Function0<Unit> endPay;

    public PasswordPayHandler(@NotNull PaymentObserver panInvalidAssistant) {
        Intrinsics.checkNotNullParameter(panInvalidAssistant, "panInvalidAssistant");
        this.panInvalidAssistant = panInvalidAssistant;
    }

    @Override
    public void onMessage(@NotNull String password) {
        Intrinsics.checkNotNullParameter(password, "password");
        PayHandler handler = null;
        Order order = null;
        Function0<Unit> endPay = null;
        // If the stored order is of another type, handler stays null and the password is dropped.
        if (PasswordPayHandler.this.order instanceof ProductOrder) {
            // The pin set here is not checked again before the order goes to the next handler.
            productOrder.setPin(password);
            handler = payHandler;
            order = productOrder;
            endPay = PasswordPayHandler.this.endPay;
        } else if (PasswordPayHandler.this.order instanceof PanWalletChargeOrder) {
            walletOrder.setPin(password);
            handler = payHandler;
            order = walletOrder;
            endPay = PasswordPayHandler.this.endPay;
        }
        if (handler != null) {
            handler.pay(order, endPay);
        }
    }


    @Override
    public void pay(@NotNull Order order, @NotNull Function0<Unit> endPay) {
        Intrinsics.checkNotNullParameter(order, "order");
        Intrinsics.checkNotNullParameter(endPay, "endPay");
        this.endPay = endPay;
        this.order = order;
        if (order instanceof ProductOrder) {
            productOrder = ((ProductOrder)order);
            // Only the empty string counts as a missing pin. Any other value, blank ones included,
            // is forwarded.
            if (!Intrinsics.areEqual(productOrder.getPin(), ""))
                payHandler.pay(order, endPay);
            else {
                // Registers this object so the observer can deliver a password to onMessage, then
                // ends the current payment.
                panInvalidAssistant.onEvent(this);
                endPay.invoke();
            }
        } else if (order instanceof PanWalletChargeOrder) {
            walletOrder = ((PanWalletChargeOrder)order);
            if (!Intrinsics.areEqual(walletOrder.getPin(), ""))
                payHandler.pay(order, endPay);
            else {
                panInvalidAssistant.onEvent(this);
                endPay.invoke();
            }
        }
    }

    /**
     * Must be set before pay or onMessage forwards an order.
     */
    public void setPayHandler(@NotNull PayHandler payHandler) {
        Intrinsics.checkNotNullParameter(payHandler, "payHandler");
        this.payHandler = payHandler;
    }
}
