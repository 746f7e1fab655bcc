/*
 * Kotlin function reference that passes every Disposable to the bound PaymentManager's
 * addExecution; PaymentChainFactory hands it to UssdPanPayHandler, the final step of the
 * PRODUCT_BY_USSD chain.
 */
package app.payment.handler;

import app.payment.chain.PaymentManager;
import io.reactivex.disposables.Disposable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

final /* synthetic */ class ProductUssdWalletExecution extends FunctionReferenceImpl implements Function1 {
    ProductUssdWalletExecution(PaymentManager $receiver) {
        // Arity 1 and the signature string describe addExecution taking one Disposable and
        // returning void.
        super(1, $receiver, PaymentManager.class, "addExecution", "addExecution(Lio/reactivex/disposables/Disposable;)V", 0);
    }

    public final void invoke(Disposable p1) {
        ((PaymentManager) this.receiver).addExecution(p1);
    }

    @Override
    public Object invoke(Object object) {
        this.invoke((Disposable) object);
        return Unit.INSTANCE;
    }
}
