/*
 * Checks the card pan on an order before the next handler in a payment chain gets the order. pay
 * stores the order and its end callback. Product, wallet-charge, bill and PrilaBex orders each go
 * to a start method that wraps the forward call in an action and passes it, with the pan, to
 * checkCardAndPay. A valid pan runs the action, and an invalid one reports the invalid-pan message
 * and ends the payment. An empty pan registers this object with panInvalidAssistant, and a pan
 * later delivered to onMessage is written onto the stored order. setNextStep must run before
 * anything is forwarded.
 */
package app.payment.handler;

import app.charge.core.ErrorMessageHelper;
import app.order.model.BillOrder;
import app.order.model.PrilaBexOrder;
import app.order.model.Order;
import app.order.model.PanWalletChargeOrder;
import app.order.model.ProductOrder;
import app.payment.chain.ControlHandler;
import app.payment.chain.MessageListener;
import app.payment.chain.PaymentAssistant;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import ir.cyvaria.libcore.db.card.CardRepository;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

/**
 * A handler to verify payment card pan and then pass to next in chain
 */
public final class CardPayHandler implements PayHandler, MessageListener {

    /**
     * Answers, through isCardNumberValid, whether a pan is a valid card number, as a stream that
     * checkCardAndPay subscribes to.
     */
    private final CardRepository localCardService;
    private final ErrorMessageHelper errorMessageHelper;
    /**
     * Supplies the invalid-pan report when a check fails or the order type is unsupported. It is
     * also where this handler registers itself when the order has no pan.
     */
    private final ControlHandler panInvalidAssistant;
    /**
     * Receives any error raised by the pan check stream.
     */
    private final PaymentAssistant paymentManagerAssistant;
    /**
     * Takes each subscription made by checkCardAndPay, so its owner can keep or dispose of it.
     */
    private final Function1<Disposable, Unit> addExecution;

    /**
     * Next handler in the chain, set by setNextStep. Every forward reads it, so it must be set
     * before pay is called.
     */
    private PayHandler payHandler;
    /**
     * Order from the latest pay call. onMessage picks its branch from the runtime type of this
     * field.
     */
    private Order order;
    /**
     * Set only by startProductPayment, so that onMessage can write a pan onto the product order.
     */
    private ProductOrder productOrder;
    /**
     * Set only by startBillPayment, so that onMessage can write a pan onto the bill order.
     */
    private BillOrder billOrder;
    /**
     * End callback from the latest pay call. It runs when the pan is invalid or the check fails,
     * and it is passed on with every forwarded order.
     */
    private Function0<Unit> endPay;

    public CardPayHandler(@NotNull CardRepository localCardService,
                          @NotNull ErrorMessageHelper errorMessageHelper,
                          @NotNull ControlHandler panInvalidAssistant,
                          @NotNull PaymentAssistant paymentManagerAssistant,
                          @NotNull Function1<? super Disposable, Unit> addExecution) {
        Intrinsics.checkNotNullParameter(localCardService, "localCardService");
        Intrinsics.checkNotNullParameter(errorMessageHelper, "errorMessageHelper");
        Intrinsics.checkNotNullParameter(panInvalidAssistant, "panInvalidAssistant");
        Intrinsics.checkNotNullParameter(paymentManagerAssistant, "paymentManagerAssistant");
        Intrinsics.checkNotNullParameter(addExecution, "addExecution");
        this.localCardService = localCardService;
        this.errorMessageHelper = errorMessageHelper;
        this.panInvalidAssistant = panInvalidAssistant;
        this.paymentManagerAssistant = paymentManagerAssistant;
        // Narrowing the wildcard type is sound here because this handler only ever passes
        // Disposable values to the function.
        this.addExecution = (Function1<Disposable, Unit>) addExecution;
    }

    /**
     * Stores the bill order for onMessage, then checks its pan with an action that forwards that
     * order.
     */
    private final void startBillPayment(@NotNull final BillOrder order) {
        this.billOrder = order;
        // The action captures the order but reads payHandler and endPay from the fields when it
        // runs. So it forwards with whatever next handler and end callback are set when the check
        // completes.
        class BillPaymentAction extends Lambda<Unit> implements Function0<Unit> {
            BillPaymentAction() {
                super(0);
            }

            public final void execute() {
                payHandler.pay(order, endPay);
            }

            @Override
            public Unit invoke() {
                execute();
                return Unit.INSTANCE;
            }
        }
        checkCardAndPay(order.getPan(), new BillPaymentAction());
    }

    /**
     * No field is stored here: onMessage sets a later pan on the order that pay keeps.
     */
    private final void startPrilaBexPayment(@NotNull final PrilaBexOrder order) {
        class PrilaBexPaymentAction extends Lambda<Unit> implements Function0<Unit> {
            PrilaBexPaymentAction() {
                super(0);
            }

            public final void execute() {
                payHandler.pay(order, endPay);
            }

            @Override
            public Unit invoke() {
                execute();
                return Unit.INSTANCE;
            }
        }
        checkCardAndPay(order.getPan(), new PrilaBexPaymentAction());
    }

    /**
     * As with PrilaBex, onMessage sets a later pan on the order that pay keeps.
     */
    private final void startWalletPayment(@NotNull final PanWalletChargeOrder order) {
        class WalletChargeAction extends Lambda<Unit> implements Function0<Unit> {
            WalletChargeAction() {
                super(0);
            }

            public final void execute() {
                payHandler.pay(order, endPay);
            }

            @Override
            public Unit invoke() {
                execute();
                return Unit.INSTANCE;
            }
        }
        checkCardAndPay(order.getPan(), new WalletChargeAction());
    }

    private final void startProductPayment(@NotNull final ProductOrder order) {
        this.productOrder = order;
        class ProductPaymentAction extends Lambda<Unit> implements Function0<Unit> {
            ProductPaymentAction() {
                super(0);
            }

            public final void execute() {
                payHandler.pay(order, endPay);
            }

            @Override
            public Unit invoke() {
                execute();
                return Unit.INSTANCE;
            }
        }
        checkCardAndPay(order.getPan(), new ProductPaymentAction());
    }

    /**
     * Here the parameter named endPay is the action that forwards the order, not the stored end
     * callback. The field is reached through CardPayHandler.this.endPay.
     */
    private void checkCardAndPay(@NotNull String pan, @NotNull final Function0<Unit> endPay) {
        // Only a non-empty pan starts a check. An empty pan registers this handler with
        // panInvalidAssistant, and the flow resumes in onMessage.
        if (pan.length() > 0) {
            Function1<Disposable, Unit> adder = addExecution;

            // Each value the validity stream emits chooses between forwarding the order and ending
            // the payment.
            Disposable subscription = localCardService.isCardNumberValid(pan)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public final void accept(Boolean isValid) {
                            Function0<Unit> next;
                            // true runs the forwarding action. false reports the invalid-pan
                            // message first and then ends the payment with the stored callback.
                            if (isValid) {
                                next = endPay;
                            } else {
                                panInvalidAssistant.onCode(errorMessageHelper.invalidPanMessage());
                                next = CardPayHandler.this.endPay;
                            }
                            next.invoke();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public final void accept(Throwable e) {
                            // A failed check goes to the payment assistant, and the payment ends
                            // without forwarding.
                            paymentManagerAssistant.onError(e);
                            CardPayHandler.this.endPay.invoke();
                        }
                    });

            Intrinsics.checkNotNullExpressionValue(subscription, "localCardService.isCardN\u2026  endPay()\n            })");
            // Handing the subscription to addExecution lets code outside this handler dispose of
            // it.
            adder.invoke(subscription);
        } else panInvalidAssistant.register(this);
    }

    @Override
    public void onMessage(@NotNull String pan) {
        Intrinsics.checkNotNullParameter(pan, "pan");
        // These stay null when the stored order matches none of the four types, so nothing is
        // forwarded.
        PayHandler handler = null;
        Order order = null;
        Function0<Unit> endPay = null;
        // The branch depends on the order from the latest pay call. The received pan is written
        // onto that stored order, which is then sent straight to the next handler.
        if (CardPayHandler.this.order instanceof BillOrder) {
            // billOrder is the same object that pay stored in the order field, so the new pan is
            // visible through either reference.
            billOrder.setPan(pan);
            handler = payHandler;
            order = billOrder;
            endPay = CardPayHandler.this.endPay;
        } else if (CardPayHandler.this.order instanceof ProductOrder) {
            productOrder.setPan(pan);
            handler = payHandler;
            order = productOrder;
            endPay = CardPayHandler.this.endPay;
        } else if (CardPayHandler.this.order instanceof PanWalletChargeOrder) {
            ((PanWalletChargeOrder) CardPayHandler.this.order).setPan(pan);
            handler = payHandler;
            order = CardPayHandler.this.order;
            endPay = CardPayHandler.this.endPay;
        } else if (CardPayHandler.this.order instanceof PrilaBexOrder) {
            ((PrilaBexOrder) CardPayHandler.this.order).setPan(pan);
            handler = payHandler;
            order = CardPayHandler.this.order;
            endPay = CardPayHandler.this.endPay;
        }

        if (handler != null) {
            handler.pay(order, endPay);
        }
    }

    @Override
    public void pay(@NotNull Order order, @NotNull Function0<Unit> endPay) {
        Intrinsics.checkNotNullParameter(order, "order");
        Intrinsics.checkNotNullParameter(endPay, "endPay");
        this.order = order;
        this.endPay = endPay;
        // The type tests run in this order, and the first match decides which start method is
        // used.
        if (order instanceof ProductOrder) {
            startProductPayment((ProductOrder)order);
        } else if (order instanceof PanWalletChargeOrder) {
            startWalletPayment((PanWalletChargeOrder)order);
        } else if (order instanceof BillOrder) {
            startBillPayment((BillOrder)order);
        } else if (order instanceof PrilaBexOrder) {
            PrilaBexOrder prilaBexOrder = (PrilaBexOrder)order;
            // PrilaBex method 2 skips the pan check and goes straight to the next handler.
            if (prilaBexOrder.getDefaultPaymentMethod() == 2) {
                payHandler.pay(order, endPay);
            } else startPrilaBexPayment(prilaBexOrder);
        } else {
            // Any other order type ends the payment first and then reports the invalid-pan
            // message.
            endPay.invoke();
            panInvalidAssistant.onCode(errorMessageHelper.invalidPanMessage());
        }
    }

    /**
     * Sets the handler that receives every order this handler forwards.
     */
    public void setNextStep(@NotNull PayHandler payHandler) {
        Intrinsics.checkNotNullParameter(payHandler, "payHandler");
        this.payHandler = payHandler;
    }
}
