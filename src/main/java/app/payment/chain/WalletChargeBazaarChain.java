package app.payment.chain;

import app.order.model.Order;
import app.payment.handler.PayHandler;
import app.payment.handler.PaymentHandlerFactory;
import java.util.ArrayList;
import java.util.List;

/**
 * Charges the wallet through Cafe Bazaar in-app billing (the WALLET_CHARGE_BY_BAZAAR handlers).
 */
public final class WalletChargeBazaarChain implements PaymentManager {

    private final PaymentHandlerFactory chainFactory;
    private final List<io.reactivex.disposables.Disposable> disposables;

    public WalletChargeBazaarChain(final PaymentHandlerFactory chainOfResponsibilityFactory) {
        super();
        this.chainFactory = chainOfResponsibilityFactory;
        this.disposables = new ArrayList<io.reactivex.disposables.Disposable>();
    }

    @Override
    public void clear() {
        PaymentManager.DefaultImpls.clearAll(this);
    }

    @Override
    public void init() {
        PaymentManager.DefaultImpls.onInit(this);
    }

    @Override
    public List<io.reactivex.disposables.Disposable> getDisposables() {
        return this.disposables;
    }

    @Override
    public void addExecution(final io.reactivex.disposables.Disposable disposable) {
        PaymentManager.DefaultImpls.addDisposable(this, disposable);
    }

    @Override
    public <T extends Order,K extends PaymentAssistant> void processOrder(T order, K paymentManagerAssistant, kotlin.jvm.functions.Function0<kotlin.Unit> endPay) {
        final PayHandler payHandler = this.chainFactory.create(this, paymentManagerAssistant, PaymentHandlerFactory.PaymentType.WALLET_CHARGE_BY_BAZAAR);

        if (payHandler != null) {
            payHandler.pay(order, endPay);
        }
    }
}
