/*
 * Contract for a manager that processes an order with a completion callback and tracks RxJava
 * disposables. The nested DefaultImpls holds shared bodies that implementations forward to for
 * adding, disposing and init.
 */
package app.payment.chain;

import app.order.model.Order;
import java.util.Iterator;
import java.util.List;

public interface PaymentManager {
    void clear();

    List<io.reactivex.disposables.Disposable> getDisposables();

    void addExecution(io.reactivex.disposables.Disposable disposable);

    void init();

    <T extends Order, K extends PaymentAssistant> void processOrder(T order, K paymentManagerAssistant, kotlin.jvm.functions.Function0<kotlin.Unit> endPay);

    final class DefaultImpls {
        public static void addDisposable(PaymentManager paymentManager, io.reactivex.disposables.Disposable disposable) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(disposable, "disposable");
            // Adds to whatever list getDisposables returns, so that list must accept additions.
            paymentManager.getDisposables().add(disposable);
        }

        private static void disposeAll(PaymentManager paymentManager) {
            Iterator<io.reactivex.disposables.Disposable> it = paymentManager.getDisposables().iterator();
            while (it.hasNext()) {
                // Disposes each entry in order but leaves it in the list.
                it.next().dispose();
            }
        }

        /**
         * Empty body, so any init that forwards here has no effect.
         */
        public static void onInit(PaymentManager paymentManager) {
        }

        public static void clearAll(PaymentManager paymentManager) {
            disposeAll(paymentManager);
        }
    }
}
