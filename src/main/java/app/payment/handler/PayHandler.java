/*
 * Common step contract: handle an order, then invoke endPay when finished.
 */
package app.payment.handler;

import app.order.model.Order;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface PayHandler {

    void pay(Order order, Function0<Unit> endPay);


}
