/*
 * Fetches the current wallet balance before letting an order continue. pay subscribes to
 * WalletUseCase.getBalanceObservable. Each emitted balance is written into the order's payment
 * sub-model, and the order is then passed to the handler set by setSuccessor. An error sends a
 * server-connection message to the MessageSink and calls endPay. Any Order type is accepted.
 * WalletConsumeHandler compares its total against the balance stored here, so this step has to
 * come before it.
 */
package app.payment.handler;

import app.charge.core.ErrorMessageHelper;
import app.order.model.Order;
import app.payment.chain.MessageSink;
import app.payment.model.WalletBalanceResponse;
import app.wallet.WalletUseCase;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class WalletBalanceCheckHandler implements PayHandler {

    private final Function1<Disposable, Unit> addExecution;
    private final WalletUseCase walletBalanceRepository;
    private final ErrorMessageHelper errorMessageHelper;
    /**
     * Receives the user-facing message when the balance cannot be fetched.
     */
    private final MessageSink amountBalanceCheckFaildAssistant;
    private PayHandler payHandler;

    public WalletBalanceCheckHandler(Function1<? super Disposable, Unit> addExecution, WalletUseCase walletBalanceRepository, ErrorMessageHelper errorMessageHelper, MessageSink amountBalanceCheckFaildAssistant) {

        Intrinsics.checkNotNullParameter(addExecution, "addExecution");
        Intrinsics.checkNotNullParameter(walletBalanceRepository, "walletBalanceRepository");
        Intrinsics.checkNotNullParameter(errorMessageHelper, "errorMessageHelper");
        Intrinsics.checkNotNullParameter(amountBalanceCheckFaildAssistant, "amountBalanceCheckFaildAssistant");
        this.addExecution = (Function1<Disposable, Unit>) addExecution;
        this.walletBalanceRepository = walletBalanceRepository;
        this.errorMessageHelper = errorMessageHelper;
        this.amountBalanceCheckFaildAssistant = amountBalanceCheckFaildAssistant;
    }

    @Override
    public void pay(final Order order,final Function0<Unit> endPay) {
        Intrinsics.checkNotNullParameter(order, "order");
        Intrinsics.checkNotNullParameter(endPay, "endPay");
        Function1<Disposable, Unit> addExecution = this.addExecution;
        // If the observable emits more than once, each emission overwrites the balance and
        // forwards the order again.
        Disposable disposable = walletBalanceRepository.getBalanceObservable()
                .subscribe(
                        new Consumer<WalletBalanceResponse>() {
                            @Override
                            public final void accept(WalletBalanceResponse it) {
                                // The balance is stored before forwarding so the next handler
                                // reads the value just fetched.
                                order.getDetailResponse().getPaymentSubModel().setWalletBalance(it.getBalance());
                                PayHandler handler = payHandler;
                                if (handler == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("payHandler");
                                    throw null;
                                } else {
                                    handler.pay(order, endPay);
                                }
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public final void accept(Throwable it) {
                                // Any failure is shown as a server-connection error whatever its
                                // cause, and the next handler is not reached.
                                amountBalanceCheckFaildAssistant.accept(errorMessageHelper.serverConnectionErrorMessage());
                                endPay.invoke();
                            }
                        }
                );
        Intrinsics.checkNotNullExpressionValue(disposable, "walletBalanceRepository.…  endPay()\n            })");
        // The Disposable is passed to addExecution, so the caller holds the pending balance
        // request.
        addExecution.invoke(disposable);
    }

    /**
     * This must run before a balance arrives; otherwise the success callback throws on the unset
     * payHandler.
     */
    public void setSuccessor(PayHandler payHandler) {
        Intrinsics.checkNotNullParameter(payHandler, "payHandler");
        this.payHandler = payHandler;
    }

}
