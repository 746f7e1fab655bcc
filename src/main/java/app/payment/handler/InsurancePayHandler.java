/*
 * Sends insurance payments to the insurance repository and passes each response to the transaction
 * handler. pay acts only on an InsurancePayOrder. It builds a new InsurancePayOrder from that
 * order's payment request and gives the repository a callback that forwards the response to
 * onTransaction. Orders of any other type are ignored.
 */
package app.payment.handler;

import app.insurance.dto.InsurancePayResponse;
import app.order.model.InsurancePayOrder;
import app.order.model.Order;
import app.payment.chain.TransactionHandler;
import app.insurance.repository.InsuranceRepository;
import io.reactivex.disposables.Disposable;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

/**
 * Pays insurance orders through [insuranceRepository] and passes the result to the payment
 * manager assistant.
 */
public final class InsurancePayHandler implements PayHandler {

    private final Function1<Disposable, Unit> addExecution;
    private final InsuranceRepository insuranceRepository;
    /**
     * Receives each insurance response through onTransaction.
     */
    private final TransactionHandler paymentManagerAssistant;

    public InsurancePayHandler(@NotNull Function1<? super Disposable, Unit> addExecution, @NotNull InsuranceRepository insuranceRepository, @NotNull TransactionHandler paymentManagerAssistant) {
        Intrinsics.checkNotNullParameter(addExecution, "addExecution");
        Intrinsics.checkNotNullParameter(insuranceRepository, "insuranceRepository");
        Intrinsics.checkNotNullParameter(paymentManagerAssistant, "paymentManagerAssistant");
        this.addExecution = (Function1<Disposable, Unit>) addExecution;
        this.insuranceRepository = insuranceRepository;
        this.paymentManagerAssistant = paymentManagerAssistant;
    }

    @Override
    public void pay(@NotNull Order order, @NotNull final Function0<Unit> endPay) {
        Intrinsics.checkNotNullParameter(order, "order");
        Intrinsics.checkNotNullParameter(endPay, "endPay");
        // Any other order type returns without calling the repository.
        if (order instanceof InsurancePayOrder) {
            InsurancePayOrder insuranceOrder = (InsurancePayOrder) order;

            // The repository gets a new order built from the payment request alone, not the order
            // object that was passed in.
            insuranceRepository.payInsurance(new InsurancePayOrder(insuranceOrder.getPaymentRequest()), new Function1<InsurancePayResponse, Unit>() {
                // Runs once for each response the repository delivers to the callback.
                public final void onResponse(@NotNull InsurancePayResponse it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    paymentManagerAssistant.onTransaction(it);
                }

                @Override
                public Unit invoke(InsurancePayResponse o) {
                    onResponse(o);
                    return Unit.INSTANCE;
                }
            });
        }
    }

}
