/*
 * Reports a no-network message and lets a product order resume later. pay hands the message and
 * this object to the USSD assistant and then ends the current payment at once. It keeps the order
 * only when it is a ProductOrder. When the assistant later calls notifyEvent, the kept order and
 * its stored end callback go to the handler set by setPayHandler.
 */
package app.payment.handler;

import app.charge.core.ErrorMessageHelper;
import app.order.model.Order;
import app.order.model.ProductOrder;
import app.payment.chain.Notifier;
import app.payment.chain.ParamHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class NoNetworkUssdPayHandler implements PayHandler, Notifier {

    private final ErrorMessageHelper errorMessageHelper;
    /**
     * Receives the no-network message together with this object, so it can call notifyEvent later.
     */
    private final ParamHandler noNetworkConnectionUSSDPayAssistant;
    private PayHandler payHandler;
    /**
     * Null unless the latest pay call received a ProductOrder.
     */
    private ProductOrder order;
    /**
     * End callback from the latest pay call, which notifyEvent passes on.
     */
    private Function0<Unit> endPay;

    public NoNetworkUssdPayHandler(@NotNull ErrorMessageHelper errorMessageHelper,
                                   @NotNull ParamHandler noNetworkConnectionUSSDPayAssistant) {
        Intrinsics.checkNotNullParameter(errorMessageHelper, "errorMessageHelper");
        Intrinsics.checkNotNullParameter(noNetworkConnectionUSSDPayAssistant, "noNetworkConnectionUSSDPayAssistant");
        this.errorMessageHelper = errorMessageHelper;
        this.noNetworkConnectionUSSDPayAssistant = noNetworkConnectionUSSDPayAssistant;
    }


    @Override
    public void notifyEvent() {
        // order is held only when the latest order is a ProductOrder, so otherwise notifyEvent does
        // nothing.
        if (order != null)
            payHandler.pay(order, endPay);
    }

    @Override
    public void pay(@NotNull Order order, @NotNull Function0<Unit> endPay) {
        Intrinsics.checkNotNullParameter(order, "order");
        Intrinsics.checkNotNullParameter(endPay, "endPay");
        this.endPay = endPay;
        if (order instanceof ProductOrder) {
            ProductOrder productOrder = (ProductOrder) order;

            this.order = productOrder;
        } else {
            // Clearing the field stops a product order from an earlier call being resumed after a
            // later non-product order.
            this.order = null;
        }

        // The message is sent for every order type, and the payment then ends straight away.
        noNetworkConnectionUSSDPayAssistant.handleParam(errorMessageHelper.noNetworkMessage(), this);
        endPay.invoke();
    }

    /**
     * Must be set before notifyEvent runs with a stored order.
     */
    public void setPayHandler(@NotNull PayHandler payHandler) {
        Intrinsics.checkNotNullParameter(payHandler, "payHandler");
        this.payHandler = payHandler;

    }
}
