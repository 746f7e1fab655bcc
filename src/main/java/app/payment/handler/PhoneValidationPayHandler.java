/*
 * Checks and localizes the mobile number of a product order before the next handler pays it. pay
 * stores the order and endPay, asks PhoneNumberService whether the number is allowed, rewrites it
 * with localize, and forwards the order to the handler set by setNext. For a transport-type number
 * it instead hands transportMessage to ResponseHandler.onResult with itself as the
 * PaymentListener: onSuccess then ends the payment and onFailure continues it with the stored
 * order. Every rejection reports invalidPhoneMessage and calls endPay.
 */
package app.payment.handler;

import app.charge.core.ErrorMessageHelper;
import app.charge.core.PhoneNumberService;
import app.order.model.Order;
import app.order.model.ProductOrder;
import app.payment.chain.ResponseHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import wallet.PaymentListener;

/**
 * Normalizes the product mobile number before allowing the purchase to continue.
 */
public final class PhoneValidationPayHandler implements PayHandler, PaymentListener {
    private final PhoneNumberService phoneNumberHelper;
    private final ResponseHandler mobileNumberAssistant;
    private final ErrorMessageHelper errorMessageHelper;
    private PayHandler payHandler;
    /**
     * Kept from the last pay so onFailure can resume the chain; it is the same object whose number
     * localize has rewritten.
     */
    private Order order;
    private Function0<Unit> endPay;

    public PhoneValidationPayHandler(PhoneNumberService phoneNumberHelper,
                                     ResponseHandler mobileNumberAssistant,
                                     ErrorMessageHelper errorMessageHelper) {
        Intrinsics.checkNotNullParameter(phoneNumberHelper, "phoneNumberHelper");
        Intrinsics.checkNotNullParameter(mobileNumberAssistant, "mobileNumberAssistant");
        Intrinsics.checkNotNullParameter(errorMessageHelper, "errorMessageHelper");
        this.phoneNumberHelper = phoneNumberHelper;
        this.mobileNumberAssistant = mobileNumberAssistant;
        this.errorMessageHelper = errorMessageHelper;
    }

    /**
     * Listener outcome that ends the payment without calling the next handler.
     */
    @Override
    public void onSuccess() {
        Function0<Unit> endPay = this.endPay;
        if (endPay != null) {
            endPay.invoke();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("endPay");
            throw null;
        }
    }

    @Override
    public void pay(Order order, Function0<Unit> endPay) {
        Intrinsics.checkNotNullParameter(order, "order");
        Intrinsics.checkNotNullParameter(endPay, "endPay");

        // Stored first so that onSuccess and onFailure, called later through the listener, see
        // this call's values.
        this.endPay = endPay;
        this.order = order;

        if (order instanceof ProductOrder) {
            try {
                // When the number is not allowed, it is reported and the payment ends here.
                if (!this.phoneNumberHelper.isAllowed(((ProductOrder) order).getMobileNumber(), order.getDetailResponse())) {
                    this.mobileNumberAssistant.onAck(this.errorMessageHelper.invalidPhoneMessage());
                    endPay.invoke();
                    return;
                }

                ((ProductOrder) order).setMobileNumber(this.phoneNumberHelper.localize(((ProductOrder) order).getMobileNumber()));

                // The order was changed in place just above, so the next handler, and any later
                // onFailure, see the localized number.
                PayHandler payHandler = this.payHandler;
                if (payHandler != null) {
                    payHandler.pay(order, endPay);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("payHandler");
                    throw null;
                }
            } catch (PhoneNumberService.InvalidPhoneNumberException | PhoneNumberService.ForbiddenPhoneNumberException exception) {
                this.mobileNumberAssistant.onAck(this.errorMessageHelper.invalidPhoneMessage());
                endPay.invoke();
            } catch (PhoneNumberService.TransportPhoneNumberException transportException) {
                // A transport-type number is still localized, but the choice to continue is handed
                // to the listener instead of made here.
                String mobileNumber = ((ProductOrder) order).getMobileNumber();
                try {
                    ((ProductOrder) order).setMobileNumber(this.phoneNumberHelper.localize(mobileNumber));
                } catch (PhoneNumberService.InvalidPhoneNumberException invalidException) {
                    // isAllowed has already accepted the number's format, so this is not reached.
                    this.mobileNumberAssistant.onAck(this.errorMessageHelper.invalidPhoneMessage());
                    endPay.invoke();
                    return;
                }

                // endPay is not called on this path; it runs only when the listener's onSuccess
                // fires, or through the next handler after onFailure.
                this.mobileNumberAssistant.onResult(this.errorMessageHelper.transportMessage(), this);
            }


        } else {
            // Only ProductOrder carries a mobile number, so any other order is rejected with the
            // invalid-phone message.
            this.mobileNumberAssistant.onAck(this.errorMessageHelper.invalidPhoneMessage());
            endPay.invoke();
        }
    }

    /**
     * Continues the chain with the order and endPay stored by the last pay call. It throws if pay
     * or setNext has not run.
     */
    @Override
    public void onFailure() {
        PayHandler payHandler = this.payHandler;
        if (payHandler != null) {
            Order order = this.order;
            if (order != null) {
                Function0<Unit> endPay = this.endPay;
                if (endPay != null) {
                    payHandler.pay(order, endPay);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("endPay");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("order");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("payHandler");
            throw null;
        }
    }

    /**
     * Must be called before pay reaches a valid number or onFailure runs, or those calls throw an
     * uninitialized-property error.
     */
    public void setNext(PayHandler payHandler) {
        Intrinsics.checkNotNullParameter(payHandler, "payHandler");
        this.payHandler = payHandler;
    }
}
