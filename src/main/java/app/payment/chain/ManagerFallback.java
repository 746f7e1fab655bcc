/*
 * Wraps a one-argument callback as a Kotlin Function1. invoke casts its argument to
 * PaymentManager, rejects null, forwards the manager and returns Unit. route uses it on the
 * routeProduct path.
 */
package app.payment.chain;

final class ManagerFallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    final kotlin.jvm.functions.Function1 payManager;

    ManagerFallback(kotlin.jvm.functions.Function1 payManager) {
        super(1);
        this.payManager = payManager;
    }

    public final void invokeManager(PaymentManager manager) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(manager, "manager");
        payManager.invoke(manager);
    }

    @Override
    public Object invoke(Object obj) {
        // A non-PaymentManager argument fails here with ClassCastException before the null check
        // runs.
        invokeManager((PaymentManager) obj);
        return kotlin.Unit.INSTANCE;
    }
}
