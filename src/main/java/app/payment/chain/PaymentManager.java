package app.payment.chain;

import app.order.model.Order;
import java.util.Iterator;
import java.util.List;

public interface PaymentManager {
    void clear();

    List<o.c.e0.b> getDisposables();

    void addDisposable(o.c.e0.b disposable);

    void init();

    <T extends Order, K extends PaymentAssistant> void processOrder(T order, K paymentManagerAssistant, q.c0.c.a<q.w> endPay);

    /**
     * Shared behaviour for implementations. clearAll only disposes and leaves the entries in the
     * list, so a later clear disposes them again.
     */
    final class Helper {
        public static void addDisposable(PaymentManager paymentManager, o.c.e0.b disposable) {
            q.c0.d.l_2.e(disposable, "disposable");
            paymentManager.getDisposables().add(disposable);
        }

        private static void disposeAll(PaymentManager paymentManager) {
            Iterator<o.c.e0.b> it = paymentManager.getDisposables().iterator();
            while (it.hasNext()) {
                it.next().dispose();
            }
        }

        /**
         * Has no effect, so init() does nothing beyond this call.
         */
        public static void onInit(PaymentManager paymentManager) {
        }

        public static void clearAll(PaymentManager paymentManager) {
            disposeAll(paymentManager);
        }
    }
}
