/*
 * Wraps an endPay callback; on the old flow, routeCharge passes it to the wallet USSD manager.
 */
package app.payment.chain;

final class EndPayWalletIpg extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    final kotlin.jvm.functions.Function0 endPay;

    EndPayWalletIpg(kotlin.jvm.functions.Function0 endPay) {
        super(0);
        this.endPay = endPay;
    }

    public final void invokeAction() {
        endPay.invoke();
    }

    @Override
    public Object invoke() {
        invokeAction();
        return kotlin.Unit.INSTANCE;
    }
}
